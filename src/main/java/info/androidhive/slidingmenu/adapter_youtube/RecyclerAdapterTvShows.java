/*
 * Copies each saved watch-list TV show row into a fresh VideoItem with its video id, key and name,
 * in row order, and gives the list to the shared trailer adapter.
 */
package info.androidhive.slidingmenu.adapter_youtube;

import android.content.Context;

import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvShows;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV show trailers of the watch list, shown as the trailer list shows its videos.
 */
public class RecyclerAdapterTvShows extends RecyclerAdapter {

    public RecyclerAdapterTvShows(Context context, List<VideoItemTvShows> rows) {
        super(context, toVideoItems(rows));
    }

    /**
     * Other VideoItem fields are not set here; since the copy is taken once, later table changes
     * require a new adapter.
     */
    private static ArrayList<VideoItem> toVideoItems(List<VideoItemTvShows> rows) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        for (VideoItemTvShows row : rows) {
            VideoItem videoItem = new VideoItem();
            videoItem.setId(row.getVideoId());
            videoItem.setKey(row.getKey());
            videoItem.setName(row.getName());
            videoItems.add(videoItem);
        }
        return videoItems;
    }
}
