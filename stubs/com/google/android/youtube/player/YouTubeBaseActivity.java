package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API (it needs the YouTube app): the activity base
 * class that hosts a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
