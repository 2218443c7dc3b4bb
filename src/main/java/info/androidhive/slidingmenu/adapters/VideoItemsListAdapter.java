/*
 * Fills a one-line platform list row with each video's name, in the given order.
 */
package info.androidhive.slidingmenu.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import info.androidhive.slidingmenu.model.VideoItem;

import java.util.ArrayList;

/**
 * A list row per video, showing its name.
 */
public class VideoItemsListAdapter extends ArrayAdapter<String> {

    public VideoItemsListAdapter(Context context, ArrayList<VideoItem> videoItems) {
        super(context, android.R.layout.simple_list_item_1);
        // Only names are stored, so a clicked position maps back to videoItems by the same index.
        for (VideoItem videoItem : videoItems) {
            add(videoItem.getName());
        }
    }
}
