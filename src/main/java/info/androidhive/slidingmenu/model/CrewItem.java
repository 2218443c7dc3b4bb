/*
 * Holds one crew entry as Gson reads it: the name, job and profile image path, each taken from the
 * JSON key in its annotation. The getters and setters pass values through unchanged.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A crew member of a movie or a TV show.
 */
public class CrewItem {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("job")
    private String job;
    /**
     * Stays null when the key is missing or holds null, so callers must check it before building
     * an image address.
     */
    @Expose
    @SerializedName("profile_path")
    private String profile_path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public String getProfile_path() {
        return profile_path;
    }

    public void setProfile_path(String profile_path) {
        this.profile_path = profile_path;
    }
}
