/*
 * A person of the popular list as Gson reads it. known_for holds ImageItem entries, so the movies
 * a person is known for use the same fields as other movie lists.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A person of the popular people list, with the movies the person is known for.
 */
public class PopPeopleItem {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_path")
    private String profile_path;
    /**
     * Starts empty, so a missing known_for key gives an empty list. A key sent as null sets null.
     */
    @Expose
    @SerializedName("known_for")
    private List<ImageItem> imageItem = new ArrayList<>();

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

    public String getProfile_path() {
        return profile_path;
    }

    public void setProfile_path(String profile_path) {
        this.profile_path = profile_path;
    }

    /**
     * There is no setter; this returns the list itself, not a copy.
     */
    public List<ImageItem> getImageItem() {
        return imageItem;
    }
}
