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
    @SerializedName("results")
    private ArrayList<VideoItem> videoItems = new ArrayList<>();

    public ArrayList<VideoItem> getVideoItems() {
        return videoItems;
    }
}
