package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube Android Player API's player view (it needs the YouTube app): a dark
 * frame whose initialize() hands back a player that plays nothing but keeps time as a player
 * would. A cued video is loaded, play() starts it, and it ends after VIDEO_LENGTH_MILLIS; the
 * listeners are called on the main thread in that order.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public static final int VIDEO_LENGTH_MILLIS = 60000;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The developer key is ignored and success is always reported on a later turn of the main
     * loop; the API's view can report a failure such as SERVICE_MISSING instead.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final StandInPlayer player = new StandInPlayer();
        player.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    static class StandInPlayer implements YouTubePlayer {
        final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private int position;
        private long startedAt = -1;
        private final Runnable end = new Runnable() {
            @Override
            public void run() {
                position = VIDEO_LENGTH_MILLIS;
                startedAt = -1;
                if (playbackListener != null) playbackListener.onStopped();
                if (stateListener != null) stateListener.onVideoEnded();
            }
        };

        @Override
        public void cueVideo(final String videoId) {
            handler.removeCallbacks(end);
            position = 0;
            startedAt = -1;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        stateListener.onLoading();
                        stateListener.onLoaded(videoId);
                    }
                }
            });
        }

        @Override
        public void play() {
            if (startedAt >= 0) return;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(end, VIDEO_LENGTH_MILLIS - position);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) stateListener.onVideoStarted();
                    if (playbackListener != null) playbackListener.onPlaying();
                }
            });
        }

        @Override
        public void seekRelativeMillis(int milliSeconds) {
            position = Math.max(0, Math.min(VIDEO_LENGTH_MILLIS, getCurrentTimeMillis() + milliSeconds));
            if (startedAt >= 0) {
                startedAt = SystemClock.uptimeMillis();
                handler.removeCallbacks(end);
                handler.postDelayed(end, VIDEO_LENGTH_MILLIS - position);
            }
            if (playbackListener != null) playbackListener.onSeekTo(position);
        }

        @Override
        public int getCurrentTimeMillis() {
            return startedAt < 0 ? position : (int) Math.min(VIDEO_LENGTH_MILLIS, position + SystemClock.uptimeMillis() - startedAt);
        }

        /**
         * The listener is dropped, so no fullscreen change is ever reported, unlike the API's
         * player.
         */
        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
