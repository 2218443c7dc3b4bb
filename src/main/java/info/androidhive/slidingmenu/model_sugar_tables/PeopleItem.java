/*
 * A Sugar ORM record for a saved person. It keeps the same values as PersonTvShow, with the cast
 * order stored in person_order. SugarRecord supplies the row id and the persistence methods. Sugar
 * builds objects through the public no-argument constructor when it loads rows.
 */
package info.androidhive.slidingmenu.model_sugar_tables;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * A favourite person, in the table and column that the app's SQL names: PeopleItem,
 * peopleId (the TMDB id). The cast order is person_order, as order is an SQL keyword.
 */
@Table(name = "PeopleItem")
public class PeopleItem extends SugarRecord {
    @Column(name = "peopleId")
    private String peopleId;
    private String name;
    /**
     * The role from the cast entry. It may be null for a person saved from a list.
     */
    private String character;
    private String gender;
    /**
     * A position such as 3 is kept as "3". Sorted as text, "10" comes before "3", so parse it
     * before ordering.
     */
    private String person_order;
    /**
     * It is stored as given, so null stays null and callers must check it before loading an image.
     */
    private String profile_path;
    private String credit_id;

    /**
     * Sugar instantiates rows through this public constructor.
     */
    public PeopleItem() {
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPerson_order() {
        return person_order;
    }

    public void setPerson_order(String person_order) {
        this.person_order = person_order;
    }

    public String getProfile_path() {
        return profile_path;
    }

    public void setProfile_path(String profile_path) {
        this.profile_path = profile_path;
    }

    public String getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }
}
