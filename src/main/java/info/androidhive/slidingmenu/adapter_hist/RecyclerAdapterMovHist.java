/*
 * Turns each stored movie history row into a new VideoItem carrying its video id, key and name,
 * keeping the rows' order, and hands the list to the shared trailer adapter.
 */
package info.androidhive.slidingmenu.adapter_hist;

import android.content.Context;

import info.androidhive.slidingmenu.adapter_youtube.RecyclerAdapter;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovHist;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie trailers of the watch history, shown as the trailer list shows its videos.
 */
public class RecyclerAdapterMovHist extends RecyclerAdapter {

    public RecyclerAdapterMovHist(Context context, List<VideoItemMovHist> rows) {
        super(context, toVideoItems(rows));
    }

    /**
     * The copy is made once, so rows saved or deleted later show only in a new adapter; no rows
     * give an empty list.
     */
    private static ArrayList<VideoItem> toVideoItems(List<VideoItemMovHist> rows) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        for (VideoItemMovHist row : rows) {
            VideoItem videoItem = new VideoItem();
            videoItem.setId(row.getVideoId());
            videoItem.setKey(row.getKey());
            videoItem.setName(row.getName());
            videoItems.add(videoItem);
        }
        return videoItems;
    }
}
