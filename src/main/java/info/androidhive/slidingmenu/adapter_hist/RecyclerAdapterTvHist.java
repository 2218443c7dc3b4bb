/*
 * Copies each stored TV history row into a new VideoItem with the row's video id, key and name, in
 * row order, and passes that list to the shared trailer adapter.
 */
package info.androidhive.slidingmenu.adapter_hist;

import android.content.Context;

import info.androidhive.slidingmenu.adapter_youtube.RecyclerAdapter;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvHist;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV show trailers of the watch history, shown as the trailer list shows its videos.
 */
public class RecyclerAdapterTvHist extends RecyclerAdapter {

    public RecyclerAdapterTvHist(Context context, List<VideoItemTvHist> rows) {
        super(context, toVideoItems(rows));
    }

    /**
     * Other VideoItem fields are not set here; the list is built once, so later table changes need
     * a new adapter.
     */
    private static ArrayList<VideoItem> toVideoItems(List<VideoItemTvHist> rows) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        for (VideoItemTvHist row : rows) {
            VideoItem videoItem = new VideoItem();
            videoItem.setId(row.getVideoId());
            videoItem.setKey(row.getKey());
            videoItem.setName(row.getName());
            videoItems.add(videoItem);
        }
        return videoItems;
    }
}
