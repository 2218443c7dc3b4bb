package info.androidhive.slidingmenu.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import info.androidhive.slidingmenu.model.VideoItem;
import java.util.ArrayList;

/**
 * The videos of a movie or a TV show; the list stays empty when "results" is absent.
 */
public class VideosList {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("results")
    private ArrayList<VideoItem> videoItems = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<VideoItem> getVideoItems() {
        return videoItems;
    }

    public void setVideoItems(ArrayList<VideoItem> videoItems) {
        this.videoItems = videoItems;
    }
}
