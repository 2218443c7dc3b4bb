/*
 * Builds a VideoItem per saved watch-list movie row, copying video id, key and name in row order,
 * for the shared trailer adapter to show.
 */
package info.androidhive.slidingmenu.adapter_youtube;

import android.content.Context;

import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie trailers of the watch list, shown as the trailer list shows its videos.
 */
public class RecyclerAdapterMovies extends RecyclerAdapter {

    public RecyclerAdapterMovies(Context context, List<VideoItemMovies> rows) {
        super(context, toVideoItems(rows));
    }

    /**
     * Built once per adapter, so rows added to the watch list later appear only in a new adapter;
     * no rows give an empty list.
     */
    private static ArrayList<VideoItem> toVideoItems(List<VideoItemMovies> rows) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        for (VideoItemMovies row : rows) {
            VideoItem videoItem = new VideoItem();
            videoItem.setId(row.getVideoId());
            videoItem.setKey(row.getKey());
            videoItem.setName(row.getName());
            videoItems.add(videoItem);
        }
        return videoItems;
    }
}
