/*
 * Hosts the app's main screen: a navigation drawer with an account header, a content frame whose
 * fragment follows the drawer choice, and a header image that changes to a random movie poster.
 * onCreate builds things in a fixed order, with preferences and the context first, then the
 * toolbar, the header, the drawer and the restored choice. Drawer clicks go through onItemClick,
 * displayView and replaceFragment. They save the choice in default shared preferences, and
 * setDefaultFragment reads it back on the next launch. onResume fills an empty frame and schedules
 * a header change; onPause and onDestroy cancel that schedule.
 */
package info.androidhive.slidingmenu.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmed.MovieTrailers.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.crashlytics.android.Crashlytics;
import com.github.kimkevin.cachepot.CachePot;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.mobilejazz.knockknock.library.Knock;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.MovieTrailersApp;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.activities_main.SearchActivity;
import info.androidhive.slidingmenu.activities_main.WatchListActivity;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.fragments2.FragmentDownload;
import info.androidhive.slidingmenu.fragments2.FragmentMovies;
import info.androidhive.slidingmenu.fragments2.FragmentSettings;
import info.androidhive.slidingmenu.fragments2.FragmentTvShows;
import info.androidhive.slidingmenu.fragments2.PopPeopleFragment;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.sharing.Sharing;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own drawer click listener and as the click listener for the header background image.
 */
public class CustomContainerActivity extends AppCompatActivity implements Drawer.OnDrawerItemClickListener, View.OnClickListener {

    /**
     * Preference key holding a drawer identifier as a string, or for items 1 to 5 the equal
     * adapter position. setDefaultFragment switches on it and parses it as an int.
     */
    private static final String TAG_SELECTED_FRAGMENT = "TAG_SELECTED_FRAGMENT";
    /**
     * Preference key for the name of the last chosen drawer item, shown again as the title when
     * the choice is restored.
     */
    private static final String APP_TITLE = "APP_TITLE";
    private static final String TAG = CustomContainerActivity.class.getName();
    /**
     * Key written before FavActivity is opened from the history item and removed before it is
     * opened from the favourites item.
     */
    public static final String HISTORY_OR_FAV = "HISTORY_OR_FAV";
    public static final String TAG_SHARING_APP = "8";
    public static final String TAG_RATING_APP = "9";
    public static final String TAG_MORE_APPS = "11";
    public static final String TAG_FRAG_SETTINGS = "13";
    public static final String TAG_FRAG_DOWNLOADS = "7";
    public static final String TAG_WATCH_LIST_ATCIVITY = "4";
    public static final String TAG_SEARCH_ACTIVITY = "5";
    public static final String TAG_FAV_ACTIVITY = "3";
    /**
     * setDefaultFragment matches the saved values 1 to 5 through these constants and the later
     * values through literal strings.
     */
    public static final String TAG_FRAG_MOVIES = "1";
    public static final String TAG_FRAG_TV_SHOWS = "2";
    public static final String TAG_FRAG_POPULAR = "-1";
    private static final int INSTALLED_DAYS = 0;
    private static final int LAUNCHED_TIMES = 0;
    private static final int MINIMUM_TARGET_RATING = 4;
    /**
     * Bound by ButterKnife in onCreate, after setContentView has inflated the layout.
     */
    @BindView(R.id.frame_container)
    FrameLayout
            fragment_container;
    @BindView(R.id.toolbar)
    Toolbar
            toolbar;
    private AdView
            mBannerAd;
    private ProgressDialog
            progressDialog;
    /**
     * The account header's background view, set in fetchIVOfAccountHeaderForThreading. Poster
     * loads are drawn into it, and a tap on it opens the details screen.
     */
    ImageView
            headerResultImageView;
    Activity
            activity;
    /**
     * Created while the activity object is built on the main thread, so its posted fragment swaps
     * run on the main thread.
     */
    Handler
            handlerForFragmentReplace = new Handler();
    SharedPreferences
            sharedPreferences;
    /**
     * One editor reused for the whole activity life. Puts pile up on it until commit or apply
     * writes them, and displayView depends on this.
     */
    SharedPreferences.Editor
            editor;
    Gson
            gson = new Gson();
    /**
     * Set to true once a header item has been picked. startMovieItemDetailsAct opens details only
     * when it is true.
     */
    boolean
            loaded = false;


    /**
     * Taken when the activity object is built and used by every fragment transaction in this
     * class.
     */
    FragmentManager fragmentManager = getFragmentManager();
    /**
     * Fragment chosen by setDefaultFragment or showRandomSectionIfEmpty. displayView uses a local
     * variable of the same name instead.
     */
    Fragment
            fragment = null;
    /**
     * True for 2000 ms after a first back press. A second press within that time exits.
     */
    boolean
            doubleBackToExitPressedOnce = false;

    Runnable
            runnableForFragmentReplace = null;
    /**
     * Delay before a drawer click's fragment swap runs. The drawer starts closing first.
     */
    long
            delayMillis = 700;
    /**
     * Poster list parsed from preferences in changeBgOfHeaderProfileImage. It stays null if the
     * key is absent or the JSON is empty.
     */
    ArrayList<ImageItem>
            headerImageItems;
    /**
     * The item whose poster is in the header. It is serialised and passed to the details screen on
     * tap.
     */
    ImageItem
            imageItemForHeaderProfileImage;
    private static final String SPARKPOST_API_KEY = "insert_your_sparkpost_api_key_here";
    private static final String SENDER_EMAIL = "sender@sparkpost.com";
    private static final String SENDER_NAME = "NcAppFeedback Demo User";
    private static final String RECIPIENT_EMAIL = "your_email@gmail.com";

    /**
     * The calls below depend on one another, so their order matters. Each step needs a value that
     * an earlier step sets.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting starts before the rest of setup, so failures later in onCreate can be
        // reported.
        Fabric.with(this, new Crashlytics());
        // init sets context. It must come before ButterKnife.bind, which casts context and would
        // otherwise get null.
        init();
        setContentView(R.layout.activity_sample_custom_container_dark_toolbar);
        ButterKnife.bind((Activity) context);

        // The toolbar has to be the support action bar before anything calls setTitle, because the
        // setTitle override writes to getSupportActionBar.
        handleToolBar();
        // Set up account header, drawer and fragment container

        setUpAccountHeader(savedInstanceState);

        // Needs headerResult, which the line above builds.
        fetchIVOfAccountHeaderForThreading();

        // Comes after the header because the drawer attaches headerResult, and before
        // setDefaultFragment, which calls result.setSelection.
        createDrawer(savedInstanceState);

        setDefaultFragment(savedInstanceState);

        setUpCollageView();

    }

    ApiService apiServiceMovies = RetroClient.getApiService();
    ArrayList<ImageItem> movies = new ArrayList<>();

    /**
     * Requests one of three movie lists, picked at random, and keeps the result in movies. The
     * request is asynchronous, so movies is still empty just after this returns.
     */
    public void setUpCollageView() {
        Call<ImageItemList> call = null;
        // nextInt(3) yields 0, 1 or 2, and each has a case, so call is never null at enqueue.
        int choice = random.nextInt(3);
        switch (choice) {
            case 0:
                call = apiServiceMovies.getNowPlaying();
                break;
            case 1:
                call = apiServiceMovies.getUpComing();
                break;
            case 2:
                call = apiServiceMovies.getTopRated();
                break;
        }

        // Retrofit runs the request off the main thread and delivers these callbacks on the main
        // thread on Android.
        call.enqueue(new retrofit2.Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {

                // Only a 2xx response replaces the list. Other responses and failures leave the
                // earlier list in place.
                if (response.isSuccessful()) {
                    movies = response.body().getImageItems();
                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {

            }
        });
    }

    /**
     * With no saved choice, shows Movies. Otherwise it rebuilds the saved screen. For example, a
     * saved "2" shows FragmentTvShows with the saved title and selects row 2. A saved "4" opens
     * WatchListActivity and leaves fragment null, so the frame stays empty until onResume fills
     * it.
     */
    private void setDefaultFragment(Bundle savedInstanceState) {
        if (!sharedPreferences.contains(TAG_SELECTED_FRAGMENT)) {
            // Passing false selects the row without calling onItemClick, so the fragment is not
            // built twice.
            result.setSelection(1L, false);
            fragmentManager.beginTransaction().replace(R.id.frame_container,
                    new FragmentMovies()).commit();
            setTitle(getString(R.string.movies));
        } else {
            // The default applies only if the key is gone after the contains check.
            switch (sharedPreferences.getString(TAG_SELECTED_FRAGMENT, TAG_FRAG_MOVIES)) {
                case TAG_FRAG_MOVIES:

                    fragment = new FragmentMovies();

                    break;
                case TAG_FRAG_TV_SHOWS:

                    fragment = new FragmentTvShows();

                    break;
                case TAG_FAV_ACTIVITY:

                    editor.remove(HISTORY_OR_FAV).apply();
                    startActivity(new Intent(getApplicationContext(), FavActivity.class));

                    break;
                case TAG_WATCH_LIST_ATCIVITY:

                    startActivity(new Intent(getApplicationContext(), WatchListActivity.class));

                    break;

                case TAG_SEARCH_ACTIVITY:

                    startActivity(new Intent(context, SearchActivity.class));

                    break;
                // displayView saves "6" for the downloads row, which sits at adapter position 7.
                case "6":

                    fragment = new FragmentDownload();

                    break;
                case "7":

                    shareApp();

                    break;

                case "8":

                    RateApp(getString(R.string.app_published_link));

                    break;
                case "9":

                    moreApps("");

                    break;
                case "10":

                    // Repeats displayView's history branch, which saves "10".
                    CachePot.getInstance().push(HISTORY_OR_FAV, "History");
                    editor.putString(HISTORY_OR_FAV, "bla bla").apply();
                    startActivity(new Intent(getApplicationContext(), FavActivity.class));

                    break;
                case "11":

                    fragment = new FragmentSettings();

                    break;
                case "12":
                    fragment = new PopPeopleFragment();
                    break;
            }
            // Cases that start another activity leave fragment null, so no transaction is made.
            if (fragment != null) {
                fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
            }

            setTitle(sharedPreferences.getString(APP_TITLE, ""));
            // Each value displayView writes equals the row's drawer identifier, so this highlights
            // the restored row. Passing false keeps it from firing the click.
            result.setSelection(
                    Integer.parseInt(sharedPreferences.getString(TAG_SELECTED_FRAGMENT, "")), false);
            Log.e("9939_aga", sharedPreferences.getString(TAG_SELECTED_FRAGMENT, ""));
        }

        // The drawer opens on every create, whether or not a choice was restored.
        result.openDrawer();
    }


    Context context;

    /**
     * FIT_XY stretches each poster to fill the header. The click listener sends taps on the header
     * to onClick.
     */
    private void fetchIVOfAccountHeaderForThreading() {
        headerResultImageView = headerResult.getHeaderBackgroundView();
        headerResultImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        headerResultImageView.setOnClickListener(this);
    }

    /**
     * Items have identifiers 1 to 12, but the account header and the three section rows take
     * adapter positions too. For example, Settings with identifier 11 sits at position 14, and the
     * sticky Popular People item reports position -1. displayView maps these positions back to
     * identifiers.
     */
    private void createDrawer(Bundle savedInstanceState) {

        // activity is set by init, which runs before this.
        result = new DrawerBuilder(activity)
                .withRootView(R.id.drawer_container)
                .withToolbar(toolbar)
                .withOnDrawerItemClickListener(this)
                .withAccountHeader(headerResult)
                .withDisplayBelowStatusBar(false)
                .withHasStableIds(true)
                .withActionBarDrawerToggleAnimated(true)
                .withItemAnimator(new AlphaCrossFadeAnimator())
                .addDrawerItems(
                        new SecondaryDrawerItem().withName(R.string.movies).withIcon(R.mipmap.movies_colored).withIdentifier(1).withSelectable(true).withTag(getString(R.string.movies)),
                        new SecondaryDrawerItem().withName(R.string.tv_shows).withIcon(R.mipmap.tv_shows_colored).withIdentifier(2).withSelectable(true).withTag(getString(R.string.tv_shows)),
                        new SecondaryDrawerItem().withName(R.string.fav).withIcon(R.mipmap.fav_heart_colored).withIdentifier(3).withSelectable(true).withTag(getString(R.string.fav)),
                        new SecondaryDrawerItem().withName(R.string.WatchList).withIcon(R.mipmap.play_list).withIdentifier(4).withSelectable(true).withTag(getString(R.string.WatchList)),
                        new SecondaryDrawerItem().withName(R.string.search).withIcon(R.mipmap.search_colored_primary).withIdentifier(5).withSelectable(true).withTag(getString(R.string.search)),
                        new SectionDrawerItem().withName(R.string.down_and_sharing),
                        new SecondaryDrawerItem().withName(R.string.downloads).withIcon(R.mipmap.download).withIdentifier(6).withSelectable(true).withTag(getString(R.string.downloads)),
                        new SecondaryDrawerItem().withName(R.string.share).withIcon(R.mipmap.share2).withIdentifier(7).withSelectable(true).withTag(getString(R.string.share)),
                        new SecondaryDrawerItem().withName(R.string.rate_app).withIcon(R.mipmap.fav_color_primary).withIdentifier(8).withSelectable(true).withTag(getString(R.string.rate_app)),
                        new SectionDrawerItem().withName(R.string.more_apps_for_you),
                        new SecondaryDrawerItem().withName(R.string.more_apps).withIcon(R.mipmap.more_vertical_colored).withIdentifier(9).withSelectable(true).withTag(getString(R.string.more_apps)),
                        new SectionDrawerItem().withName(R.string.hist_and_settings),
                        new SecondaryDrawerItem().withName(R.string.history).withIcon(R.drawable.history).withIdentifier(10).withSelectable(true).withTag(getString(R.string.history)),
                        new SecondaryDrawerItem().withName(R.string.settings).withIcon(R.mipmap.settings_colored_primary).withIdentifier(11).withSelectable(true).withTag(getString(R.string.settings))
                )
                .addStickyDrawerItems(
                        new SecondaryDrawerItem().withName(R.string.popular_people).withIcon(R.mipmap.popular_people).withIdentifier(12).withSelectable(true).withTag(getString(R.string.popular_people))

                )
                .withSavedInstance(savedInstanceState).withShowDrawerOnFirstLaunch(true)
                .build();

    }

    /**
     * Null until createDrawer runs. onBackPressed checks for null before using it.
     */
    private Drawer
            result = null;

    private void handleToolBar() {
        setSupportActionBar(toolbar);
    }

    private AccountHeader
            headerResult = null;

    /**
     * R.drawable.image is the starting background and also the placeholder and error image for
     * later poster loads.
     */
    private void setUpAccountHeader(Bundle savedInstanceState) {
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withHeaderBackground(R.drawable.image)
                .withSavedInstance(savedInstanceState)
                .build();
    }

    Handler
            handler;
    Runnable
            runnable;

    /**
     * Once run, the runnable reposts itself every 4000 ms for as long as headerImageItems is
     * non-null. It loads the poster of imageItemForHeaderProfileImage into the header.
     */
    private void initRunnable() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                if (headerImageItems != null) {
                    Picasso.with(context).load("https://image.tmdb.org/t/p/w780//" + imageItemForHeaderProfileImage.getPoster_path())
                            .error(R.drawable.image).placeholder(R.drawable.image).into(headerResultImageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

                    // Removing before reposting keeps at most one pending run of the runnable.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 4000);
                }
            }
        };

    }

    /**
     * The TypeToken keeps the generic element type, so Gson builds ImageItem objects rather than
     * generic maps.
     */
    Type type = new TypeToken<ArrayList<ImageItem>>() {
    }.getType();
    /**
     * init replaces this with a new instance during onCreate.
     */
    Random random = new Random();

    /**
     * Reads a JSON list of ImageItem from preferences. After 6 seconds it picks one at random and
     * loads its poster into the header, which a tap then opens. Started on each resume, as onPause
     * cancels it. schedule with a single delay fires once, not repeatedly.
     */
    private void changeBgOfHeaderProfileImage() {

        // With the key absent, nothing is scheduled. The header keeps its default image and loaded
        // stays false.
        if (sharedPreferences.contains("HEADER_PROFILE_IMAGE_MOVIES_LIST")) {
            String json = sharedPreferences.getString("HEADER_PROFILE_IMAGE_MOVIES_LIST", "");
            // Gson returns null for an empty string. The check inside the task covers that case.
            headerImageItems = gson.fromJson(json, type);
            int timeInterval = 6000; // delay of 6 seconds
            // A new Timer on each resume. onPause cancels the last one, so only one is pending at
            // a time.
            _timer = new Timer();
            _timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread. Views may only be changed on the main
                    // thread, so the work is moved there.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (headerImageItems != null && !headerImageItems.isEmpty()) {
                                // nextInt(size) gives an index from 0 to size - 1; with 20 items,
                                // an index from 0 to 19. loaded is set before the image arrives,
                                // so a tap works even while the placeholder is shown.
                                imageItemForHeaderProfileImage = headerImageItems.get(random.nextInt(headerImageItems.size()));
                                loaded = true;
                                String uri = MovieTrailersApp.imageUrl("https://image.tmdb.org/t/p/w780//" + imageItemForHeaderProfileImage.getPoster_path());
                                // thumbnail(0.5f) shows a half-size version first.
                                // DiskCacheStrategy.ALL caches both the source and the resized
                                // result.
                                Glide.with(context).load(uri).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.image).placeholder(R.drawable.image)
                                        .into(target);
                            }
                        }
                    });
                }
            }, timeInterval);
        }
    }

    private Timer _timer = null;
    /**
     * Sets the loaded drawable on the header view directly, instead of letting Glide manage the
     * view.
     */
    private SimpleTarget target = new SimpleTarget<GlideDrawable>() {
        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            headerResultImageView.setImageDrawable(resource);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * cancelTimer is null-safe, so calling it again after onPause does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    /**
     * cancel drops the task that has not yet fired. Clearing the field makes later calls skip it.
     */
    private void cancelTimer() {
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Stops a pending header change from firing while the screen is hidden. onResume schedules a
     * new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelTimer();
    }

    @SuppressLint("CommitPrefEdits")
    private void init() {
        activity = this;
        context = this;
        random = new Random();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Obtained once here and reused by every later preference write in this class.
        editor = sharedPreferences.edit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The drawer adds its selection to the bundle, and withSavedInstance in createDrawer reads
        // it back.
        super.onSaveInstanceState(result.saveInstanceState(outState));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the header schedule, so the frame is filled before the timer starts.
        showRandomSectionIfEmpty();
        changeBgOfHeaderProfileImage();
    }

    /**
     * Runs on every resume, including the first one after onCreate. When no fragment is shown (the
     * restored choice opened another screen), it picks movies or TV shows at random and selects
     * that identifier without firing the click.
     */
    private void showRandomSectionIfEmpty() {
        // Runs only when nothing is in the frame. That happens when the restored choice started
        // another activity.
        if (fragmentManager.findFragmentById(R.id.frame_container) != null) return;
        // nextInt(2) gives 0 or 1, so each resume with an empty frame has an even chance of Movies
        // or TV Shows.
        int choice = random.nextInt(2);
        switch (choice) {
            case 0:
                setTitle(R.string.movies);
                // Integer.parseInt of "1" or "2" gives the drawer identifier of the row to
                // highlight.
                result.setSelection(Integer.parseInt(TAG_FRAG_MOVIES), false);
                fragment = new FragmentMovies();
                break;
            case 1:
                setTitle(R.string.tv_shows);
                result.setSelection(Integer.parseInt(TAG_FRAG_TV_SHOWS), false);
                fragment = new FragmentTvShows();
                break;
        }
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    /**
     * Back first closes an open drawer, then warns, then exits. For example, presses at 0 s and
     * 1.5 s exit. Presses at 0 s and 2.5 s show the warning twice, because the flag resets at 2 s.
     */
    @Override
    public void onBackPressed() {
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    /**
     * Returning true consumes the click, so the drawer library does not close the drawer itself.
     * replaceFragment closes it, and only when a fragment was built.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        Log.e("pos_21012", String.valueOf(position));
        displayView(view, position, drawerItem);
        return true;
    }

    /**
     * position is the adapter position. It is first saved as is, which matches the identifier for
     * items 1 to 5. The cases after the separators overwrite it with the identifier, for example
     * 14 becomes "11" and -1 becomes "12", so that setDefaultFragment can restore it. Share, Rate
     * and More apps keep the choice and title saved before, since they open no screen to restore.
     */
    private void displayView(View view, int position, IDrawerItem drawerItem) {
        Log.e("hddsd99", String.valueOf(position));

        editor.putString(TAG_SELECTED_FRAGMENT, String.valueOf(position));
        // The name is also queued for saving. Every row in the drawer list is a
        // SecondaryDrawerItem, which is Nameable.
        editor.putString(APP_TITLE, ((Nameable) drawerItem).getName().getText(context));
        Fragment fragment = null;
        switch (position) {
            case 1:
                fragment = new FragmentMovies();
                break;
            case 2:
                fragment = new FragmentTvShows();
                break;
            case 14:
                editor.putString(TAG_SELECTED_FRAGMENT, "11");
                fragment = new FragmentSettings();

                break;
            case -1:
                editor.putString(TAG_SELECTED_FRAGMENT, "12");
                fragment = new PopPeopleFragment();

                break;
            case 13:
                editor.putString(TAG_SELECTED_FRAGMENT, "10");
                CachePot.getInstance().push(HISTORY_OR_FAV, "History");
                // apply writes every pending put on this editor, including the choice saved above,
                // before FavActivity starts.
                editor.putString(HISTORY_OR_FAV, "bla bla").apply();
                startActivity(new Intent(getApplicationContext(), FavActivity.class));

                break;
            case 3:
                // apply here also writes the choice and title queued at the top of the method.
                editor.remove(HISTORY_OR_FAV).apply();
                setTitle(((Nameable) drawerItem).getName().getText(context));
                startActivity(new Intent(getApplicationContext(), FavActivity.class));

                break;
            case 4:
                setTitle(((Nameable) drawerItem).getName().getText(context));
                startActivity(new Intent(getApplicationContext(), WatchListActivity.class));

                break;
            case 7:
                editor.putString(TAG_SELECTED_FRAGMENT, "6");
                fragment = new FragmentDownload();

                break;
            case 5:
                setTitle(((Nameable) drawerItem).getName().getText(context));
                startActivity(new Intent(context, SearchActivity.class));

                break;
            case 8:
                // The puts above are still only queued, so sharedPreferences still holds the last
                // saved values. For example, with "2" and TV Shows saved, a Share click first
                // queues "8", then reads "2" and queues it again, overriding the "8".
                editor.putString(TAG_SELECTED_FRAGMENT, sharedPreferences.getString(TAG_SELECTED_FRAGMENT, TAG_FRAG_MOVIES))
                        .putString(APP_TITLE, sharedPreferences.getString(APP_TITLE, getString(R.string.movies)));
                setTitle(((Nameable) drawerItem).getName().getText(context));
                shareApp();

                break;
            case 9:
                setTitle(((Nameable) drawerItem).getName().getText(context));
                RateApp(getString(R.string.app_published_link));
                // Same reasoning as the share case, but the stored values are read after the
                // rating link has been opened.
                editor.putString(TAG_SELECTED_FRAGMENT, sharedPreferences.getString(TAG_SELECTED_FRAGMENT, TAG_FRAG_MOVIES))
                        .putString(APP_TITLE, sharedPreferences.getString(APP_TITLE, getString(R.string.movies)));

                break;
            case 11:
                editor.putString(TAG_SELECTED_FRAGMENT, sharedPreferences.getString(TAG_SELECTED_FRAGMENT, TAG_FRAG_MOVIES))
                        .putString(APP_TITLE, sharedPreferences.getString(APP_TITLE, getString(R.string.movies)));
                setTitle(((Nameable) drawerItem).getName().getText(context));
                moreApps("https://play.google.com/store/apps/collection/cluster?clp=igM8ChkKEzUyNzM2MzUyNzMyMDY0MDA2NjEQCBgDEh0KF2NvbS5haG1lZC5Nb3ZpZVRyYWlsZXJzEAEYAxgB:S:ANO1ljKVa9Q&gsr=Cj-KAzwKGQoTNTI3MzYzNTI3MzIwNjQwMDY2MRAIGAMSHQoXY29tLmFobWVkLk1vdmllVHJhaWxlcnMQARgDGAE%3D:S:ANO1ljJottw");

                break;
        }
        // commit writes the queued values synchronously before any screen change, so a later
        // restore sees them.
        editor.commit();
        editor.apply();
        // Branches that only start an activity pass null here. The drawer then stays open and the
        // title keeps what the branch set.
        replaceFragment((Nameable) drawerItem, fragment);
    }

    /**
     * The transaction is posted 700 ms later, so it runs after closeDrawer has started, even when
     * the screen was left in between. Title and drawer change at once. A null fragment only logs,
     * leaving the current screen and drawer as they are.
     */
    private void replaceFragment(final Nameable drawerItem, final Fragment fragment) {
        if (fragment != null) {
            runnableForFragmentReplace = new Runnable() {
                @Override
                public void run() {
                    // After 700 ms the activity may have saved its state. A plain commit would
                    // then throw IllegalStateException, while this one goes ahead.
                    fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();
                }
            };
            handlerForFragmentReplace.removeCallbacks(runnableForFragmentReplace);
            handlerForFragmentReplace.postDelayed(runnableForFragmentReplace, delayMillis);
            setTitle(drawerItem.getName().getText(context));
            result.closeDrawer();
        } else {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }

    }

    /**
     * Builds a promotional text ending with the published link from resources and passes it to
     * Sharing.
     */
    private void shareApp() {
        String shareBody = "Explore Popular Movies and TvShows, entertainment news, and the latest awards and events.\n" +
                "Track what you want to watch using your Watchlist, and rate movies and shows you’ve seen.\n" +
                "Watch the Trailers of all the Movies and TV-Shows through this app.\n" +
                "\n" +
                "Use the different categories like POPULAR - TOP RATED  -  UPCOMING - ACTION - ADVENTURE - ANIMATION - COMEDY,  etc to sort through the trailers you'd like to watch.\n" +
                "\n" +
                "Use the Search option to search out the trailer you want to see.\n" +
                "Along with the trailers, you'll also find an overview of the movie/tv-show and its rating, so you don't have to search that out anywhere else !\n" +
                "\n" +
                "Features of //Movie Trailers//  Now : \n" +
                "\n" +
                "★ You can add movies to your favorite list for easy access.\n" +
                "★ No need for external video player to play trailers except the inbuilt Youtube application\n" +
                "★ You can look up currently running and featured movies.\n" +
                "★ Learn more about your favorite movies, browse movie trailers and read info about latest and upcoming movies.\n" +
                "★ You will get to know about information such as Movie Genre, Movie Release Date, Cast and Director and also Movie Plot. \n" +
                "★ More information regarding any movie can be looked up with one tap in Trailers now.\n" +
                "★ Simple yet flexible interface with Viewpager and Navigation drawer support.\n" +
                "Take a look at my Amazing Movie TrailersApp : " + getString(R.string.app_published_link) +
                "\nThank You!\nI will let you enjoy.";

        Sharing sharing = new Sharing(getApplicationContext());
        sharing.shareTextUsingIntent(shareBody);
    }

    /**
     * Tries a market: URI, which needs an installed store app. If no app handles it,
     * ActivityNotFoundException falls back to a web page for this app's package.
     */
    private void moreApps(String link) {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens the given link with ACTION_VIEW. If no app can handle it, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    private void RateApp(String link) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }

    /**
     * Activity.setTitle(int) ends up here too. This needs setSupportActionBar to have run, or
     * getSupportActionBar returns null.
     */
    @Override
    public void setTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onClick(View v) {
        // Only the header image registers this listener, so other views never reach
        // startMovieItemDetailsAct.
        if (v.equals(headerResultImageView)) {
            startMovieItemDetailsAct();
        }
    }

    /**
     * Once a poster has been picked, serialises that item to JSON and opens the details screen
     * with the type set to Movies. Before that, a tap only checks the network.
     */
    private void startMovieItemDetailsAct() {
        if (loaded) {
            Gson gson = new Gson();
            Type type = new TypeToken<ImageItem>() {
            }.getType();
            String json = gson.toJson(imageItemForHeaderProfileImage, type);
            Intent intent = new Intent(context, ItemDetailsActivity.class);
            intent.putExtra("ITEM_CLICKED", json);
            intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "Movies");
            context.startActivity(intent);
        } else {
            // When areYouThere returns false, a network error banner is shown. Otherwise the tap
            // does nothing, for example when the timer has not fired yet.
            boolean areYouThere = Knock.knock().areYouThere();
            if (!areYouThere) {
                Sneaker.with((Activity) context).setTitle("Network Error, Check Internet Connection.").sneakError();
            }
        }
    }


}
