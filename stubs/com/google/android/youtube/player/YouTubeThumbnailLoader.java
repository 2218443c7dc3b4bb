package com.google.android.youtube.player;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the YouTube Android Player API's thumbnail loader: setVideo shows a placeholder of
 * one dark colour that follows the video key, so that rows tell their videos apart under a white
 * play button, and then tells the listener the thumbnail of that video is loaded.
 */
public class YouTubeThumbnailLoader {
    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setVideo(final String videoId) {
        float hue = Math.abs(videoId.hashCode() * 67 % 360);
        view.setImageDrawable(new ColorDrawable(Color.HSVToColor(new float[]{hue, 0.7f, 0.45f})));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onThumbnailLoaded(view, videoId);
            }
        });
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    public enum ErrorReason {
        NETWORK_ERROR, UNKNOWN
    }
}
