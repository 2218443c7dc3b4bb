/*
 * Holds a cast entry read by Gson, or a person built by hand. Every value is kept as text.
 * PeopleItem stores the same values as a database row, with order under person_order. Copying
 * between the two classes needs each field mapped by name.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cast member of a movie or a TV show, or a person picked from a list (then only its id
 * may be set).
 */
public class PersonTvShow {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The role played. It is null for a person built by hand when only the id is set.
     */
    @Expose
    @SerializedName("character")
    private String character;
    @Expose
    @SerializedName("credit_id")
    private String credit_id;
    /**
     * Kept as the text sent; this code gives the values no meaning.
     */
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * A cast position such as 10 is kept as "10". Sorted as text, "10" comes before "2", so parse
     * it before ordering.
     */
    @Expose
    @SerializedName("order")
    private String order;
    @Expose
    @SerializedName("profile_path")
    private String profile_path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Null when the person has no image or the key is missing, so check it before loading a
     * picture.
     */
    public String getProfile_path() {
        return profile_path;
    }

    public void setProfile_path(String profile_path) {
        this.profile_path = profile_path;
    }
}
