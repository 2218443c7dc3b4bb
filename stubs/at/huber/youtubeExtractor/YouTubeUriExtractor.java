/*
 * Hands onUrisAvailable, on the main thread, fixed streams for the link's video key and always a
 * null title.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Stand-in for youtubeExtractor's older YouTubeUriExtractor: execute(link) hands the same
 * streams as YouTubeExtractor to onUrisAvailable on the main thread.
 */
public abstract class YouTubeUriExtractor {

    public YouTubeUriExtractor(Context context) {
    }

    public void execute(final String youtubeLink) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String videoId = YouTubeExtractor.videoId(youtubeLink);
                final SparseArray<YtFile> files = YouTubeExtractor.streams(videoId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onUrisAvailable(videoId, null, files);
                    }
                });
            }
        }, "YouTubeUriExtractor").start();
    }

    protected abstract void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles);
}
