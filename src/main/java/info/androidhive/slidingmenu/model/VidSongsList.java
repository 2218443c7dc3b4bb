/*
 * Wraps a response's "items" array as VideoSongItem objects; the list starts empty rather than
 * null when the key is absent.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VidSongsList {
    @Expose
    @SerializedName("items")
    private ArrayList<VideoSongItem> videoSongItems = new ArrayList<>();

    public ArrayList<VideoSongItem> getVideoSongItems() {
        return videoSongItems;
    }

    public void setVideoSongItems(ArrayList<VideoSongItem> videoSongItems) {
        this.videoSongItems = videoSongItems;
    }
}
