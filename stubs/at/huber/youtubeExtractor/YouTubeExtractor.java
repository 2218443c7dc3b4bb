package at.huber.youtubeExtractor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Stand-in for youtubeExtractor (YouTube's stream lookup can't be had here): for the video key
 * of a YouTube link it hands back, on the main thread after a lookup in the background, the mp4
 * streams of itag 18 (360p) and 22 (720p), whose URLs point at the stream path of the TMDB
 * stand-in server (stubs/tmdb), the base that the setting "tmdb.base.url" names.
 */
public abstract class YouTubeExtractor {
    static final int[] ITAGS = {18, 22};

    public YouTubeExtractor(Context context) {
    }

    public void extract(final String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String videoId = videoId(youtubeLink);
                final SparseArray<YtFile> files = streams(videoId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onExtractionComplete(files, videoId == null ? null : new VideoMeta(videoId));
                    }
                });
            }
        }, "YouTubeExtractor").start();
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    static String videoId(String link) {
        Uri uri = Uri.parse(link);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    static SparseArray<YtFile> streams(String videoId) {
        if (videoId == null) return null;
        String base = System.getProperty("tmdb.base.url", "https://api.themoviedb.org/3/");
        base = base.substring(0, base.lastIndexOf("3/"));
        SparseArray<YtFile> files = new SparseArray<>();
        for (int itag : ITAGS) {
            files.put(itag, new YtFile(itag, base + "stream/" + videoId + "/" + itag + ".mp4"));
        }
        return files;
    }
}
