package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One result of a multi search: a movie or a TV show, told apart by media_type
 * ("movie" or "tv"). A show's name fields come beside the movie's; its JSON reads back as an
 * ImageItem or an ImageItemTvShow.
 */
public class MultiSearchingItem extends ImageItem {
    @Expose
    @SerializedName("media_type")
    private String media_type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("original_name")
    private String original_name;
    @Expose
    @SerializedName("first_air_date")
    private String first_air_date;

    public String getMedia_type() {
        return media_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public String getFirst_air_date() {
        return first_air_date;
    }

    public void setFirst_air_date(String first_air_date) {
        this.first_air_date = first_air_date;
    }
}
