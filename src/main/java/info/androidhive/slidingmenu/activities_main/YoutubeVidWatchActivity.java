/*
 * Plays one YouTube trailer chosen from one of three sources handed over through CachePot: a plain
 * VideoItem, a history row when a history marker is present, or a watch-list row when a watch-list
 * marker is present. MOVIE_OR_TVSHOW decides whether the movie tables or the TV tables are used.
 * onCreate binds views, starts player initialization and reads the passed items; saveState and
 * restoreState carry them across recreation as JSON strings in the Bundle. When initialization
 * succeeds, the activity cues the chosen key and registers itself as listener. Once the video
 * loads, it seeks to the position stored in the matching history table and plays. On back press it
 * writes the current position back to that table, creating a row if needed, and at video end a
 * preference may close the activity.
 */
package info.androidhive.slidingmenu.activities_main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.github.kimkevin.cachepot.CachePot;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovHist;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvHist;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvShows;
import info.androidhive.slidingmenu.utils_gson.Utils;

import io.fabric.sdk.android.Fabric;

import java.util.List;

/**
 * Serves as its own initialization, fullscreen, playback and state-change listener, so all player
 * callbacks arrive in this activity.
 */
public class YoutubeVidWatchActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener {

    /**
     * Filled by ButterKnife.bind in onCreate, which has to run before initYoutubePlayerView uses
     * this field.
     */
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    private final static String TAG = YoutubeVidWatchActivity.class.getName();


    Intent intent;
    Context context;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * The plain trailer passed when no history marker arrives; its key is cued by the fallback
     * branch of onInitializationSuccess.
     */
    VideoItem videoItem = null;

    /**
     * Copy of videoItem read back from the Bundle by restoreState.
     */
    VideoItem videoItemSaved;
    VideoItemMovHist videoItemMovHist;
    VideoItemMovHist videoItemMovHistSaved;
    VideoItemTvHist videoItemTvHist;
    VideoItemTvHist videoItemTvHistSaved;
    VideoItemMovies videoItemMovies;


    VideoItemTvShows videoItemTvShows;
    ImageItem itemMovie;
    ImageItemTvShow itemTvShow;


    Object object = null;
    String videoKey;
    /**
     * A non-null value means a history row was passed, and that selects the history branch
     * everywhere the source is chosen.
     */
    String histOrFav = null;
    YouTubePlayer youTubePlayer = null;
    /**
     * Assigned only in restoreState, from the HIST_OR_FAV Bundle entry.
     */
    String histOrFavSaved = null;
    int onSeekTo;

    /**
     * Bundle keys for the JSON forms of the passed items; restoreState reads the same keys.
     */
    private static final String BUNDLE_VIDEO_ITEM = "BUNDLE_VIDEO_ITEM";
    private static final String BUNDLE_VIDEO_ITEM_MOV_HIST = "BUNDLE_VIDEO_ITEM_MOV_HIST";
    private static final String BUNDLE_VIDEO_ITEM_TV_HIST = "BUNDLE_VIDEO_ITEM_TV_HIST";

    private static final String BUNDLE_ITEM_MOVIE = "BUNDLE_ITEM_MOVIE";
    private static final String BUNDLE_ITEM_TV_SHOW = "BUNDLE_ITEM_TV_SHOW";

    String movOrTvSaved = null;

    List<VideoItemMovHist> videoItemMovHists = null;
    /**
     * Expected to be "Movies" or "TvShows". It must be non-null wherever it is switched on,
     * because a switch on a null String throws NullPointerException.
     */
    String MOVIE_OR_TVSHOW;
    List<VideoItemTvHist> videoItemTvHists = null;
    /**
     * Starts empty; a non-empty value read from CachePot selects the watch-list source.
     */
    String WATCH_LIST_FRAGMENT = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up before the layout is inflated.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_youtube_vid_watch);
        // Fills youTubePlayerView, so it must come before initYoutubePlayerView.
        ButterKnife.bind(this);
        init();
        initYoutubePlayerView();
        // Fills the fields that onInitializationSuccess later reads to decide which key to cue.
        getPassedYoutubeVideoKey(savedInstanceState);
    }


    /**
     * Stores the activity as context and opens the default shared preferences, which onVideoEnded
     * reads.
     */
    private void init() {
        intent = new Intent();
        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    /**
     * On a fresh start, takes every handed-over value out of CachePot by key or by class. With a
     * saved state, it reuses the *Saved copies instead. In both cases it then picks up a
     * watch-list row when the watch-list marker is non-empty.
     */
    private void getPassedYoutubeVideoKey(Bundle savedInstanceState) {
        getIntent();
        if (savedInstanceState == null) {

            // These string keys have to match the ones used by whatever put the values into
            // CachePot.
            histOrFav = CachePot.getInstance().pop("HIST_OR_FAV");

            MOVIE_OR_TVSHOW = CachePot.getInstance().pop("MOVIE_OR_TVSHOW");

            itemMovie = CachePot.getInstance().pop(ImageItem.class);

            itemTvShow = CachePot.getInstance().pop(ImageItemTvShow.class);

            WATCH_LIST_FRAGMENT = CachePot.getInstance().pop("WATCHLIST_FRAGMENT");

            // The plain VideoItem is read only when no history marker came with it. For example,
            // histOrFav null leads to popping the VideoItem and taking its key as videoKey.
            if (histOrFav == null || TextUtils.isEmpty(histOrFav)) {

                videoItem = CachePot.getInstance().pop(VideoItem.class);

                if (videoItem != null) {
                    videoKey = videoItem.getKey();
                }
            }

            // MOVIE_OR_TVSHOW chooses which history class to pop; any other value matches no case
            // and pops nothing.
            if (histOrFav != null) {
                switch (MOVIE_OR_TVSHOW) {
                    case "Movies":
                        videoItemMovHist = CachePot.getInstance().pop(VideoItemMovHist.class);
                        break;

                    case "TvShows":
                        videoItemTvHist = CachePot.getInstance().pop(VideoItemTvHist.class);
                        break;

                }
            }

        } else {
            // Recreation path: the same selection as above, but using the values copied from the
            // Bundle.
            if (histOrFavSaved == null || TextUtils.isEmpty(histOrFavSaved)) {
                if (videoItemSaved != null) {
                    videoKey = videoItemSaved.getKey();
                }
            }
            if (histOrFavSaved != null) {

                switch (movOrTvSaved) {
                    case "Movies":
                        videoItemMovHist = videoItemMovHistSaved;
                        break;

                    case "TvShows":
                        videoItemTvHist = videoItemTvHistSaved;
                        break;
                }
            }
        }

        // Checked separately from the history branch, so both a history row and a watch-list row
        // can be loaded.
        if (!TextUtils.isEmpty(WATCH_LIST_FRAGMENT)) {
            switch (MOVIE_OR_TVSHOW) {
                case "Movies":
                    videoItemMovies = CachePot.getInstance().pop(VideoItemMovies.class);
                    break;

                case "TvShows":
                    videoItemTvShows = CachePot.getInstance().pop(VideoItemTvShows.class);
                    break;

            }

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Each object is stored as a Gson JSON string; a null field is written as the text "null" and
     * reads back as null.
     */
    private void saveState(Bundle outState) {

        String JsonStringVideoItem = Utils.getGsonParser().toJson(videoItem);
        outState.putString(BUNDLE_VIDEO_ITEM, JsonStringVideoItem);

        String JsonStringVidMovHist = Utils.getGsonParser().toJson(videoItemMovHist);
        outState.putString(BUNDLE_VIDEO_ITEM_MOV_HIST, JsonStringVidMovHist);

        String JsonStringVidTvHist = Utils.getGsonParser().toJson(videoItemTvHist);
        outState.putString(BUNDLE_VIDEO_ITEM_TV_HIST, JsonStringVidTvHist);

        String JsonStringItemMovie = Utils.getGsonParser().toJson(itemMovie);
        outState.putString(BUNDLE_ITEM_MOVIE, JsonStringItemMovie);

        String JsonStringItemTvShow = Utils.getGsonParser().toJson(itemTvShow);
        outState.putString(BUNDLE_ITEM_TV_SHOW, JsonStringItemTvShow);

        // The markers are stored as plain strings under the same names used for CachePot.
        outState.putString("WATCHLIST_FRAGMENT", WATCH_LIST_FRAGMENT);
        outState.putString("VIDEO_ITEM_MOVIES", Utils.getGsonParser().toJson(videoItemMovies));
        outState.putString("VIDEO_ITEM_TV_SHOWS", Utils.getGsonParser().toJson(videoItemTvShows));
        outState.putString("HIST_OR_FAV", histOrFav);
        outState.putString("MOVIE_OR_TVSHOW", MOVIE_OR_TVSHOW);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    /**
     * Keys and types here must mirror saveState exactly.
     */
    private void restoreState(Bundle savedInstanceState) {

        // The value stored under this key is the String written by saveState, so the cast matches
        // it.
        String JsonStringVideoItem = (String) savedInstanceState.get(BUNDLE_VIDEO_ITEM);

        videoItemSaved = Utils.getGsonParser().fromJson(JsonStringVideoItem, VideoItem.class);

        // Both the live field and the saved copy are set, so later callbacks and the selection in
        // getPassedYoutubeVideoKey see the same item.
        videoItem = videoItemSaved;


        String JsonStringVidMovHist = (String) savedInstanceState.get(BUNDLE_VIDEO_ITEM_MOV_HIST);
        videoItemMovHistSaved = Utils.getGsonParser().fromJson(JsonStringVidMovHist, VideoItemMovHist.class);
        videoItemMovHist = videoItemMovHistSaved;

        String JsonStringVidTvHist = (String) savedInstanceState.get(BUNDLE_VIDEO_ITEM_TV_HIST);
        videoItemTvHistSaved = Utils.getGsonParser().fromJson(JsonStringVidTvHist, VideoItemTvHist.class);
        videoItemTvHist = videoItemTvHistSaved;

        String JsonStringItemMovie = (String) savedInstanceState.get(BUNDLE_ITEM_MOVIE);
        itemMovie = Utils.getGsonParser().fromJson(JsonStringItemMovie, ImageItem.class);


        String JsonStringItemTv = (String) savedInstanceState.get(BUNDLE_ITEM_TV_SHOW);
        itemTvShow = Utils.getGsonParser().fromJson(JsonStringItemTv, ImageItemTvShow.class);

        histOrFavSaved = savedInstanceState.getString("HIST_OR_FAV");
        // If the key is absent or holds null, getString returns the current MOVIE_OR_TVSHOW, so
        // the value is kept.
        movOrTvSaved = savedInstanceState.getString("MOVIE_OR_TVSHOW", MOVIE_OR_TVSHOW);
        histOrFav = histOrFavSaved;
        // Copying the restored markers into the live fields lets the player callbacks choose the
        // same source as before recreation.
        MOVIE_OR_TVSHOW = movOrTvSaved;
        WATCH_LIST_FRAGMENT = savedInstanceState.getString("WATCHLIST_FRAGMENT");
        videoItemMovies = Utils.getGsonParser().fromJson(savedInstanceState.getString("VIDEO_ITEM_MOVIES"), VideoItemMovies.class);
        videoItemTvShows = Utils.getGsonParser().fromJson(savedInstanceState.getString("VIDEO_ITEM_TV_SHOWS"), VideoItemTvShows.class);

    }

    private void initYoutubePlayerView() {
        // The API key comes from a string resource, and this activity receives the success or
        // failure callback.
        youTubePlayerView.initialize(getString(R.string.YOUTUBE_API_KEY), this);
    }


    /**
     * Only when the player was not restored does it cue a video without playing it and register
     * the listeners. Source priority is history row, then watch-list row, then plain item. For
     * example, histOrFav set and "TvShows" gives index 1, which cues the TV history row's key.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        int watchListIndex = 0;
        // -1 matches no case below, so nothing is cued.
        int movieOrTvIndex = -1;

        if (youTubePlayer != null) {
            this.youTubePlayer = youTubePlayer;

            if (!wasRestored) {
                if (histOrFav != null) {

                    switch (MOVIE_OR_TVSHOW) {
                        case "Movies":
                            movieOrTvIndex = 0;
                            break;

                        case "TvShows":
                            movieOrTvIndex = 1;
                            break;
                    }

                    switch (movieOrTvIndex) {
                        case 0:
                            youTubePlayer.cueVideo(videoItemMovHist.getKey());
                            break;

                        case 1:
                            youTubePlayer.cueVideo(videoItemTvHist.getKey());
                            break;
                    }


                } else if (WATCH_LIST_FRAGMENT != null && WATCH_LIST_FRAGMENT != "") {

                    switch (MOVIE_OR_TVSHOW) {
                        case "Movies":
                            watchListIndex = 0;
                            break;

                        case "TvShows":
                            watchListIndex = 1;
                            break;

                        // An unrecognised type leaves watchListIndex at -1, which cues nothing.
                        default:
                            watchListIndex = -1;
                            break;

                    }

                    switch (watchListIndex) {
                        case 0:
                            youTubePlayer.cueVideo(videoItemMovies.getKey());
                            break;

                        case 1:
                            youTubePlayer.cueVideo(videoItemTvShows.getKey());

                        default:

                            break;
                    }


                } else {
                    // Fallback when neither marker is present: the plain VideoItem.
                    youTubePlayer.cueVideo(videoItem.getKey());
                }
                // Registering listeners here means onLoaded, which seeks and then plays, runs once
                // the cued video has loaded.
                youTubePlayer.setOnFullscreenListener(this);
                youTubePlayer.setPlaybackEventListener(this);
                youTubePlayer.setPlayerStateChangeListener(this);
            }
        }


    }


    /**
     * Finds the first history row whose videoId matches the current video, using the same source
     * order as saveSeekingTo, so that a position saved there is found here. The stored string is
     * parsed as an int and passed to seekRelativeMillis; after a fresh load, "95000" moves
     * playback forward 95 seconds. Integer.parseInt throws NumberFormatException on a non-numeric
     * value.
     */
    private void setCurrentMilliSecToYouyubePlayer() {

        switch (MOVIE_OR_TVSHOW) {
            case "Movies":

                // Source order: watch-list row first, then the plain item when there is no history
                // marker, then the history row.
                if (WATCH_LIST_FRAGMENT != null) {
                    videoItemMovHists = VideoItemMovHist.find(VideoItemMovHist.class, "videoId = ?", videoItemMovies.getVideoId());
                } else if (histOrFav == null) {
                    videoItemMovHists = VideoItemMovHist.find(VideoItemMovHist.class, "videoId = ?", videoItem.getId());
                } else {
                    videoItemMovHists = VideoItemMovHist.find(VideoItemMovHist.class, "videoId = ?", videoItemMovHist.getVideoId());
                }
                // Checking the size keeps get(0) within range when no row exists yet; in that case
                // playback starts from the beginning.
                if (videoItemMovHists.size() > 0 && !videoItemMovHists.isEmpty()) {
                    VideoItemMovHist videoItemMovHist = videoItemMovHists.get(0);
                    youTubePlayer.seekRelativeMillis(Integer.parseInt(videoItemMovHist.getSeekTo()));
                }
                break;

            case "TvShows":

                if (WATCH_LIST_FRAGMENT != null) {
                    videoItemTvHists = VideoItemTvHist.find(VideoItemTvHist.class, "videoId = ?", videoItemTvShows.getVideoId());
                } else if (histOrFav == null) {
                    videoItemTvHists = VideoItemTvHist.find(VideoItemTvHist.class, "videoId = ?", videoItem.getId());
                } else {
                    videoItemTvHists = VideoItemTvHist.find(VideoItemTvHist.class, "videoId = ?", videoItemTvHist.getVideoId());
                }

                if (videoItemTvHists.size() > 0) {
                    VideoItemTvHist videoItemTvHist = videoItemTvHists.get(0);
                    youTubePlayer.seekRelativeMillis(Integer.parseInt(videoItemTvHist.getSeekTo()));
                }
                break;

            // An unknown type only shows a toast; play still runs below without seeking.
            default:
                Toast.makeText(context, "switch default Error", Toast.LENGTH_SHORT).show();
        }
        // Starts the cued video whether or not a seek happened.
        youTubePlayer.play();
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Nothing is cued and no listeners are registered, so no position is restored for this
        // session.
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFullscreen(boolean b) {

    }

    @Override
    public void onPlaying() {
        Log.e(TAG, "onPlaying");
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int millis) {
    }


    // YouTubePlayer.PlayerStateChangeListener
    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String loadedVideoId) {
        // Restoring the saved position waits for this callback because the cued video has to be
        // loaded before it can seek.
        setCurrentMilliSecToYouyubePlayer();
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {

        Log.e(TAG, "onVideoStarted");
    }

    @Override
    public void onVideoEnded() {
        // The activity closes at the end only when the preference exists and is false. If the key
        // is absent or true, it stays open.
        boolean contains = sharedPreferences.contains("REPLAY_OR_FINISHING_WATCHING");
        try {

            // The default true never decides the outcome, because the contains check has already
            // required the key to exist.
            if (contains && !sharedPreferences.getBoolean("REPLAY_OR_FINISHING_WATCHING", true)) {
                finish();
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // The position is read after super.onBackPressed has begun finishing the activity.
        super.onBackPressed();
        // This is the only place the position is saved; leaving the activity any other way, or
        // before the player is ready, stores nothing.
        if (youTubePlayer != null) saveSeekingTo();
    }

    /**
     * Updates the first history row for this video with the current position in milliseconds,
     * stored as a string (e.g. "95000"). If no row exists, it creates one, copying identity and
     * titles from the watch-list entry, or else from the passed items. Sugar's save() inserts new rows and updates existing ones.
     */
    private void saveSeekingTo() {

        // The lookup uses the same source order as setCurrentMilliSecToYouyubePlayer, so the row
        // written here is the one read back on the next load.
        switch (MOVIE_OR_TVSHOW) {
            case "Movies":
                if (WATCH_LIST_FRAGMENT != null) {
                    videoItemMovHists = VideoItemMovHist.find(VideoItemMovHist.class, "videoId = ?", videoItemMovies.getVideoId());
                } else if (histOrFav == null) {
                    videoItemMovHists = VideoItemMovHist.find(VideoItemMovHist.class, "videoId = ?", videoItem.getId());
                } else {
                    videoItemMovHists = VideoItemMovHist.find(VideoItemMovHist.class, "videoId = ?", videoItemMovHist.getVideoId());
                }

                // An existing row keeps its titles; only its position is overwritten.
                if (videoItemMovHists.size() > 0) {
                    VideoItemMovHist videoItemMovHist = videoItemMovHists.get(0);
                    videoItemMovHist.setSeekTo(String.valueOf(youTubePlayer.getCurrentTimeMillis()));
                    videoItemMovHist.save();
                } else {
                    VideoItemMovHist videoItemMovHist = new VideoItemMovHist();
                    // Identity comes from the watch-list entry when one was passed, from the plain
                    // VideoItem when no marker was passed, otherwise from the history row.
                    if (WATCH_LIST_FRAGMENT != null) {
                        videoItemMovHist.setVideoId(videoItemMovies.getVideoId());
                        videoItemMovHist.setKey(videoItemMovies.getKey());
                        videoItemMovHist.setName(videoItemMovies.getName());
                    } else if (histOrFav == null) {
                        videoItemMovHist.setVideoId(videoItem.getId());
                        videoItemMovHist.setKey(videoItem.getKey());
                        videoItemMovHist.setType(videoItem.getType());
                        videoItemMovHist.setName(videoItem.getName());
                    } else {
                        // this. is needed because the local variable shadows the field; the field
                        // is the history row that was passed in.
                        videoItemMovHist.setVideoId(this.videoItemMovHist.getVideoId());
                        videoItemMovHist.setKey(this.videoItemMovHist.getKey());
                        videoItemMovHist.setType(this.videoItemMovHist.getType());
                        videoItemMovHist.setName(this.videoItemMovHist.getName());
                    }
                    if (WATCH_LIST_FRAGMENT != null) {
                        // The watch-list entry holds the movie's title and the shared overview.
                        videoItemMovHist.setMovie_original_title(videoItemMovies.getTitleForMovie());
                        videoItemMovHist.setMovie_title(videoItemMovies.getTitleForMovie());
                        videoItemMovHist.setMovie_overview(videoItemMovies.getOverViewDescForThiVideoTrailer());
                    } else {
                    // Without a watch-list entry, titles come from the passed ImageItem, and the
                    // overview joins title, original title and overview with newlines, for example
                    // "Title\nOriginal\nPlot".
                    videoItemMovHist.setMovie_original_title(itemMovie.getOriginal_title());
                    videoItemMovHist.setMovie_title(itemMovie.getTitle());
                    videoItemMovHist.setMovie_overview(itemMovie.getTitle() + "\n" + itemMovie.getOriginal_title() + "\n" + itemMovie.getOverview());
                    }
                    videoItemMovHist.setSeekTo(String.valueOf(youTubePlayer.getCurrentTimeMillis()));
                    videoItemMovHist.save();
                }


                break;

            case "TvShows":
                if (WATCH_LIST_FRAGMENT != null) {
                    videoItemTvHists = VideoItemTvHist.find(VideoItemTvHist.class, "videoId = ?", videoItemTvShows.getVideoId());
                } else if (histOrFav == null) {
                    videoItemTvHists = VideoItemTvHist.find(VideoItemTvHist.class, "videoId = ?", videoItem.getId());
                } else {
                    videoItemTvHists = VideoItemTvHist.find(VideoItemTvHist.class, "videoId = ?", videoItemTvHist.getVideoId());
                }
                // Mirrors the movie branch, using the TV history table and the TV items.
                if (videoItemTvHists.size() > 0 && !videoItemTvHists.isEmpty()) {
                    VideoItemTvHist videoItemTvHist = videoItemTvHists.get(0);
                    videoItemTvHist.setSeekTo(String.valueOf(youTubePlayer.getCurrentTimeMillis()));
                    videoItemTvHist.save();
                } else {
                    // Named differently from the field, so videoItemTvHist below still refers to
                    // the history row that was passed in.
                    VideoItemTvHist newVideoItemTvHist = new VideoItemTvHist();
                    if (WATCH_LIST_FRAGMENT != null) {
                        newVideoItemTvHist.setVideoId(videoItemTvShows.getVideoId());
                        newVideoItemTvHist.setKey(videoItemTvShows.getKey());
                        newVideoItemTvHist.setName(videoItemTvShows.getName());
                    } else if (histOrFav == null) {
                        newVideoItemTvHist.setVideoId(videoItem.getId());
                        newVideoItemTvHist.setKey(videoItem.getKey());
                        newVideoItemTvHist.setType(videoItem.getType());
                        newVideoItemTvHist.setName(videoItem.getName());
                    } else {
                        newVideoItemTvHist.setVideoId(videoItemTvHist.getVideoId());
                        newVideoItemTvHist.setKey(videoItemTvHist.getKey());
                        newVideoItemTvHist.setType(videoItemTvHist.getType());
                        newVideoItemTvHist.setName(videoItemTvHist.getName());
                    }

                    if (WATCH_LIST_FRAGMENT != null) {
                        // TV watch-list entries supply a single video title, which fills both
                        // title fields.
                        newVideoItemTvHist.setMovie_original_title(videoItemTvShows.getVideoTitle());
                        newVideoItemTvHist.setMovie_title(videoItemTvShows.getVideoTitle());
                        newVideoItemTvHist.setMovie_overview(videoItemTvShows.getOverViewDescForVideoTrailer());
                    } else {
                    // TV items use name and original_name where movie items use title and
                    // original_title.
                    newVideoItemTvHist.setMovie_original_title(itemTvShow.getOriginal_name());
                    newVideoItemTvHist.setMovie_title(itemTvShow.getName());
                    newVideoItemTvHist.setMovie_overview(itemTvShow.getName() + "\n" + itemTvShow.getOriginal_name() + "\n" + itemTvShow.getOverview());
                    }
                    newVideoItemTvHist.setSeekTo(String.valueOf(youTubePlayer.getCurrentTimeMillis()));
                    newVideoItemTvHist.save();

                }

                break;

            // An unknown type saves nothing and shows a toast.
            default:
                Toast.makeText(context, "switch default Error", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
