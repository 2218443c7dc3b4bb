/*
 * Shows the detail page of one movie or TV show that arrives in the launching intent as JSON, and
 * lets the user store it, and its cast members, as favourites in a local database. onCreate binds
 * the views and reads the item type, then getPassedData parses the item, fills the header and
 * starts separate Retrofit requests for cast and crew, similar titles, genres, trailers and extra
 * images. Each callback fills its own section and hides its own spinner. Every failure shows a
 * network banner and reveals the reload icon, which runs getPassedData again, and any later
 * success fades that icon out. The type string picks the movie or TV branch in every switch, and
 * the favourite button, the image actions and the trailer player all read shared fields that these
 * steps set.
 */
package info.androidhive.slidingmenu.activities_main;

import android.animation.Animator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.kimkevin.cachepot.CachePot;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.adapter_crew.HorizAdapterCrews;
import info.androidhive.slidingmenu.adapters.HorizAdapterCasts;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters.ViewPagerAdapter;
import info.androidhive.slidingmenu.adapters.ViewPagerAdapterTv;
import info.androidhive.slidingmenu.adapters_cover_flow.CoverFlowAdapterMovies;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientTvCasts;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.lists.VideosList;
import info.androidhive.slidingmenu.model.CrewItem;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.model.MoviesImageItem;
import info.androidhive.slidingmenu.model.MoviesImagesList;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.model.PersonTvShowList;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;
import info.androidhive.slidingmenu.more.More;
import info.androidhive.slidingmenu.others.DiscreteScrollViewOptions;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceTvCasts;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.setup.Setup;
import info.androidhive.slidingmenu.sweet_alert.SweetAlertDlg;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import link.fls.swipestack.SwipeStack;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own listener for three sources: plain clicks on the favourite and trailer
 * buttons, the app bar's collapse offset, and the carousel's centred card.
 */
@SuppressWarnings("ALL")
public class ItemDetailsActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener, DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    /**
     * These are the values expected in the ViewAllAdapter.TypeForActivityDetails extra, and every
     * switch on itemType compares against exactly these two. Any other value makes those switches
     * do nothing, and a missing extra leaves itemType null, so the first switch on it throws
     * NullPointerException.
     */
    public static final String MOVIES = "Movies";
    public static final String TV_SHOWS = "TvShows";
    /**
     * The same key is used both as the intent extra and as the shared preference entry that carry
     * the chosen cast member's JSON to Main3Activity.
     */
    public static final String PERSON_ITEM_CLICKED = "PERSON_ITEM_CLICKED ";
    public static final String VIDEO_ITEMS_LIST = "VIDEO_ITEMS_LIST";
    public static final String VIDEO_YOUTUBE_KEY = "VIDEO_YOUTUBE_KEY";
    private static final String TAG = ItemDetailsActivity.class.getName();
    /**
     * This is the percentage of the app bar's total scroll range at which the favourite button
     * shrinks away; onOffsetChanged shows a worked value.
     */
    private static final int PERCENTAGE_TO_SHOW_IMAGE = 20;
    /**
     * This container receives one inflated swipe stack for each successful image answer, in
     * setAdapterForCoverFlow.
     */
    @BindView(R.id.rlForAddingCoverFlow)
    RelativeLayout rlForAddingCoverFlow;
    /**
     * Any failed request shows this reload icon, any successful one fades it out through
     * hideReloadIv, and clicking it runs getPassedData again.
     */
    @BindView(R.id.ivReload)
    ImageView ivRelaod;
    /**
     * This carousel shows similar titles through an InfiniteScrollAdapter, so its adapter
     * positions must be mapped back to list indexes with getRealPosition.
     */
    @BindView(R.id.discreteScrollViewSimilarTvShows)
    DiscreteScrollView discreteScrollView;
    /**
     * The cast row gets a new adapter and a new click listener on each cast answer.
     */
    @BindView(R.id.multiSnapRecycler)
    MultiSnapRecyclerView multiSnapRecycler;
    // The cast row's click listener of the last answer, which a reload replaces.
    RecyclerItemClickListener castClickListener;
    /**
     * This crew row shows at most one director.
     */
    @BindView(R.id.multiSnapRecyclerCrewItems)
    MultiSnapRecyclerView multiSnapRecyclerCrewItems;
    @BindView(R.id.tvSimilar)
    TextView tvSimilar;
    /**
     * There is one loading indicator per section. Each is hidden only by its own section's
     * successful answer, so a failed or non-2xx answer leaves it spinning.
     */
    @BindView(R.id.spin_kit_similar_tvshow)
    SpinKitView spin_kit_similar_tvshow;
    @BindView(R.id.spin_kit_btn_watch_vid)
    SpinKitView spin_kit_btn_watch_vid;
    @BindView(R.id.spin_kit_casts_tvshow)
    SpinKitView spin_kit_casts_tvshow;
    @BindView(R.id.spin_kit_categ)
    SpinKitView spin_kit_categ;
    @BindView(R.id.tvNoSimilarVideos)
    TextView tvNoSimilarVideosFound;
    @BindView(R.id.tvNoCasts)
    TextView tvNoCastsFound;
    @BindView(R.id.tvNoTrailers)
    TextView tvNoTrailers;
    @BindView(R.id.tvCat)
    TextView tvCat;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Both trailer buttons run the same action in onClick; only the second one blinks.
     */
    @BindView(R.id.btnWatchVideos)
    Button btnWatchVideos;
    @BindView(R.id.btnWatchVideos2)
    Button btnWatchVideos2;
    @BindView(R.id.tvVoteCount)
    TextView tvVoteCount;
    @BindView(R.id.tvReleaseDate)
    TextView tvReleaseDate;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.flexible_example_fab)
    FloatingActionButton flexible_example_fab;
    TextView tvItemName;
    @BindView(R.id.NestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.flexible_example_toolbar)
    Toolbar toolbar;
    @BindView(R.id.flexible_example_collapsing)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.flexible_example_appbar)
    AppBarLayout appbar;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    Button btnAddToFav;
    Button btnPreviewRelatedMovies;
    /**
     * Each Retrofit service is fetched once for each activity instance, and TV cast requests go
     * through a service of their own.
     */
    ApiServiceTvCasts apiServiceTvCasts = RetroClientTvCasts.getApiService();
    More more = null;
    Intent intent;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    WallpaperManager myWallpaperManager;
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    /**
     * This genre table of ids and names comes from the preference cache or from the network, and
     * fetchKeyWords reads it.
     */
    ArrayList<GenereItem> genereItems = new ArrayList<>();
    /**
     * This holds the trailer list from the latest trailers answer. It starts empty, and it is what
     * the player receives.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();

    Animation in;
    Animation out;
    /**
     * These are the similar TV shows from the latest answer. The field stays null until one
     * arrives, and the carousel click listener reads from it.
     */
    ArrayList<ImageItemTvShow> imageItemTvShows = null;
    /**
     * This is the parsed TV show on screen; only the TV branch of getPassedData sets it.
     */
    ImageItemTvShow imageItemTvShow;
    int pos;
    /**
     * This is the cast member tapped last. showDialogOptions, addToFav and
     * previewRelatedMoviesAndTvShowsForThisCast all read it, so a tap must set it before any of
     * them runs.
     */
    PersonTvShow personTvShow;
    Context context;
    /**
     * This wraps the current similar-titles adapter, and onCurrentItemChanged uses it to turn
     * wrapped positions into list indexes.
     */
    InfiniteScrollAdapter infiniteAdapter;
    /**
     * This is the index, in itemsMovies or imageItemTvShows, of the centred carousel card.
     * onCurrentItemChanged keeps it current, and both carousel click listeners open the item at
     * it.
     */
    int positionInDataSet = 0;
    String itemType;
    String itemClicked = "";
    /**
     * This is the parsed movie; only the movie branch of getPassedData sets it.
     */
    ImageItem movieItem = null;
    ApiService apiServiceForMovies = RetroClient.getApiService();
    ArrayList<ImageItem> itemsMovies = new ArrayList<>();
    /**
     * This holds the FROM_FAV_FRAGMENT extra, and it is null when the intent lacks that extra.
     */
    String enteredFromFavFragment = "";
    /**
     * These are the backdrops and posters from the latest image answer, which are the data behind
     * the swipe stack.
     */
    ArrayList<MoviesImageItem> moviesImageItems = new ArrayList<>(0);
    /**
     * The handler is created along with the activity on the main thread, so runnables that the
     * wallpaper worker thread posts here run their toasts on the main thread.
     */
    Handler handler = new Handler();
    ArrayList<CrewItem> crewItems = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * This is the cast options sheet built most recently; its menu listeners dismiss it through
     * this field.
     */
    BottomSheetMenuDialog bottomSheetMenuDialog = null;
    BottomSheetItemClickListener bottomSheetItemClickListener;
    /**
     * This is the menu that showDialogOptions picks: one with an add action when the person is not
     * stored, and one with a delete action when they are.
     */
    int menuRes = 0;
    View view;
    /**
     * This is the last file that getLocalBitmapUri chose, and saveImage reads it to show the saved
     * path.
     */
    File file;
    CoverFlowAdapterMovies mAdapter = null;
    Handler handlerAnimateBtnWatchTrailers = new Handler();
    Runnable runnableAnimateBtnWatchTrailers = null;
    /**
     * Each blink tick flips this flag. True means the next tick shows btnWatchVideos2, and false
     * means it hides it.
     */
    boolean btnWatchVideosVisible = true;
    private View mFab;
    /**
     * This records whether the favourite button is currently shrunk away, so each crossing of the
     * threshold animates only once.
     */
    private boolean mIsImageHidden;
    /**
     * This is the app bar's total scroll range, read on the first offset callback and kept after
     * that; 0 means it has not been read yet.
     */
    private int mMaxScrollSize;

    /**
     * Closes this activity directly instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The order of steps matters here. The layout must be set before ButterKnife binds the fields,
     * the intent and itemType must be read before getPassedData, and getPassedData must parse the
     * item before checkIfItemExist queries the database with its id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics crash reporting before any view work.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_flexible_space);
        context = this;
        more = new More(context);
        ButterKnife.bind(this);
        // The toolbar's navigation icon closes the activity the same way the back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Registers for app bar offsets, so that onOffsetChanged can hide the favourite button as
        // the header collapses.
        appbar.addOnOffsetChangedListener(this);
        // Both horizontal rows are configured by the shared More helper.
        multiSnapRecycler = more.setupRecyclerView(multiSnapRecycler);
        multiSnapRecyclerCrewItems = more.setupRecyclerView(multiSnapRecyclerCrewItems);
        discreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);
        // The activity listens for the centred card, so positionInDataSet stays in step with the
        // carousel.
        discreteScrollView.addOnItemChangedListener(this);
        discreteScrollView.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        // Cards away from the centre shrink to 80% of full size, while the centred card is drawn
        // at full size.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is kept for the whole activity, and every write through it is followed by
        // apply.
        editor = sharedPreferences.edit();
        // The favourite button, and the two trailer buttons below, all go through onClick, which
        // tells them apart by identity.
        flexible_example_fab.setOnClickListener(this);
        gson = new Gson();
        intent = getIntent();
        itemType = intent.getStringExtra(ViewAllAdapter.TypeForActivityDetails);
        // The heading is built from the raw type value, for example "Similar Movies" or "Similar
        // TvShows".
        tvSimilar.setText("Similar " + itemType);
        btnWatchVideos.setOnClickListener(this);
        btnWatchVideos2.setOnClickListener(this);
        getPassedData();
        checkIfItemExist();
        enteredFromFavFragment = intent.getStringExtra("FROM_FAV_FRAGMENT");
        setOnScrollListenerForNestedScrollView();
        initAnim();
    }

    // blinks btnWatchVideos2 by toggling its visibility every 700 ms
    private void animatebtnWatchVideos() {
        // Each tick posts the next one, so a chain never ends by itself. Every call to this method
        // starts another chain, and all the chains flip the same flag. One full show-and-hide
        // cycle of a single chain takes 1400 ms.
        btnWatchVideos2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both branches flip the flag, so the visibility alternates between VISIBLE and
                // GONE on each tick.
                if (btnWatchVideosVisible) {
                    btnWatchVideos2.setVisibility(View.VISIBLE);
                    btnWatchVideosVisible = !btnWatchVideosVisible;
                } else {
                    btnWatchVideos2.setVisibility(View.GONE);
                    btnWatchVideosVisible = !btnWatchVideosVisible;
                }
                animatebtnWatchVideos();
            }
        }, 700);
    }

    /**
     * Loads the slide-in and slide-out animations into the in and out fields.
     */
    private void initAnim() {
        in = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        out = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
    }

    /**
     * Installs a listener that only logs the scroll direction and the top and bottom edges.
     */
    private void setOnScrollListenerForNestedScrollView() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The direction is judged against the previous offset, so an unchanged offset logs
                // neither direction.
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                }

                // The bottom is reached when the offset equals the content height minus the
                // viewport height. For example, content of 2400 px in an 1800 px view puts the
                // bottom at scrollY 600.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "Reatched Bottom");
                }
            }
        });
    }

    @OnClick(R.id.ivReload)
    public void ivReloadClicked(View v) {
        // Reload runs every request again. List views get new adapters; the cast row's click
        // listener is replaced, and the similar row gets another one, which reads the same fields.
        getPassedData();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Sets the favourite button icon from the database: the filled icon when a stored row has this
     * item's id, and the outlined icon otherwise. It reads imageItemTvShow or movieItem, so
     * getPassedData must have parsed the item first. Without the ITEM_CLICKED extra the item stays
     * null, and getId throws.
     */
    private void checkIfItemExist() {
        List<info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow> imageItemTvShows;
        List<info.androidhive.slidingmenu.model_sugar_tables.ImageItem> imageItems;
        switch (itemType) {
            case TV_SHOWS: {
                // A raw query binds the item's id to its single placeholder; an empty result means
                // the show is not stored.
                imageItemTvShows = info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class, "Select * from ImageItemTvShow where tvShowId = ?", imageItemTvShow.getId());
                if (imageItemTvShows.isEmpty()) {
                    // no tv show exist
                    if (Build.VERSION.SDK_INT >= 21) {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2, context.getTheme()));
                    } else {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2));
                    }
                } else {
                    // tv show exist
                    if (Build.VERSION.SDK_INT >= 21) {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav, context.getTheme()));
                    } else {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav));
                    }
                }
            }

            break;
            case MOVIES: {
                // Movies are stored in the ImageItemMovies table keyed by movieId, while TV shows
                // use ImageItemTvShow keyed by tvShowId; onClick runs the same two queries.
                imageItems = info.androidhive.slidingmenu.model_sugar_tables.ImageItem.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItem.class, "Select * from ImageItemMovies where movieId = ?", movieItem.getId());
                if (imageItems.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2, context.getTheme()));
                    } else {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2));
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= 21) {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav, context.getTheme()));
                    } else {
                        flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav));
                    }
                }

            }

            break;
        }


    }

    /**
     * Parses the ITEM_CLICKED JSON into the typed item for the current branch, fills the header at
     * once, and then starts the section requests, whose callbacks can arrive in any order. Nothing
     * happens when the extra is absent. Because ivReload calls this method again, a reload repeats
     * every request and header load.
     */
    private void getPassedData() {
        switch (itemType) {
            case TV_SHOWS: {
                itemClicked = intent.getStringExtra("ITEM_CLICKED");
                if (itemClicked != null) {
                    // The TypeToken captures the target class, so Gson can build an
                    // ImageItemTvShow from the string.
                    Type type = new TypeToken<ImageItemTvShow>() {
                    }.getType();
                    imageItemTvShow = gson.fromJson(itemClicked, type);
                    // do the rest needed for the TV item
                    collapsingToolbarLayout.setTitle(imageItemTvShow.getOriginal_name());
                    tvDesc.setText(imageItemTvShow.getOverview());
                    // The header tries the backdrop first, and only when that fails does onError
                    // try the poster. The spinner is hidden however the second load ends, and the
                    // error drawable replaces any image that fails to load.
                    Picasso.with(context).load("https://image.tmdb.org/t/p/w780//" + imageItemTvShow.getBackdrop_path())
                            .error(R.drawable.london_flat).into(imageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            spin_kit.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The fallback builds the poster URL at the same w780 size.
                            Picasso.with(context).load("https://image.tmdb.org/t/p/w780//" + imageItemTvShow.getPoster_path())
                                    .error(R.drawable.london_flat).into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    spin_kit.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    spin_kit.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    // In the TV branch, an exception thrown while starting these steps is logged,
                    // and the steps after it are skipped. The movie branch has no such guard.
                    try {
                        // get all casts
                        getAllCastsForTvShow(imageItemTvShow);
                        // These requests run independently, and each callback touches only its own
                        // section and the reload icon.
                        getAllSimilarTvShowsForOneTvShow(imageItemTvShow);
                        setCatForTvShow(imageItemTvShow);
                        tvVoteCount.setText(imageItemTvShow.getVote_count());
                        tvReleaseDate.setText(imageItemTvShow.getFirst_air_date());
                        checkIfThereAreTrailersOrNot();
                        // getting images for tv show
                        getImagesForThisTvShow(imageItemTvShow);
                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                    }


                }

            }
            break;
            case MOVIES: {
                itemClicked = intent.getStringExtra("ITEM_CLICKED");
                if (itemClicked != null) {
                    // The same TypeToken approach as the TV branch, here building an ImageItem.
                    Type type = new TypeToken<ImageItem>() {
                    }.getType();
                    movieItem = gson.fromJson(itemClicked, type);
                    // do the rest needed for the movie item
                    collapsingToolbarLayout.setTitle(movieItem.getOriginal_title());
                    tvDesc.setText(movieItem.getOverview());
                    // Same backdrop-then-poster fallback as the TV branch, using the movie's
                    // paths.
                    Picasso.with(context).load("https://image.tmdb.org/t/p/w780//" + movieItem.getBackdrop_path())
                            .error(R.drawable.london_flat).into(imageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            spin_kit.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            Picasso.with(context).load("https://image.tmdb.org/t/p/w780//" + movieItem.getPoster_path())
                                    .error(R.drawable.london_flat).into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    spin_kit.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    spin_kit.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    String path = "";
                    Log.e("path_328344", path);
                    // As in the TV branch, each of these starts its own request, and the answers
                    // fill their sections independently.
                    getAllCastsForMovie(movieItem);
                    getSimilarMoviesForOneMovie(movieItem);
                    setCatForMovie(movieItem);
                    tvVoteCount.setText(movieItem.getVote_count());
                    tvReleaseDate.setText(movieItem.getRelease_date());
                    checkIfThereAreTrailersOrNotForMovie(movieItem);
                    // getting the images for this item
                    getImagesForThisMovie();
                }
            }
            break;

        }
    }

    @OnClick(R.id.imageView)
    public void topImageViewClicked(View v) {
    }

    /**
     * Fetches the movie's extra images. On a 2xx answer it stores them in moviesImageItems and
     * builds the swipe stack; a failure is ignored here, with no banner and no reload icon.
     */
    private void getImagesForThisMovie() {
        apiServiceForMovies.getImagesForOneMovie(movieItem.getId()).enqueue(new retrofit2.Callback<MoviesImagesList>() {
            @Override
            public void onResponse(Call<MoviesImagesList> call, Response<MoviesImagesList> response) {
                if (response.isSuccessful()) {
                    // The same list that this field now holds is handed to the swipe stack and its
                    // callbacks.
                    moviesImageItems = response.body().getImageItems();
                    setAdapterForCoverFlow(moviesImageItems);
                }

            }

            @Override
            public void onFailure(Call<MoviesImagesList> call, Throwable t) {

            }
        });
    }

    /**
     * Works like getImagesForThisMovie, but goes through the TV service and replaces the same
     * moviesImageItems field.
     */
    private void getImagesForThisTvShow(ImageItemTvShow imageItemTvShow) {
        apiServiceTvShows.getImagesForOneTvShow(imageItemTvShow.getId()).enqueue(new retrofit2.Callback<MoviesImagesList>() {
            @Override
            public void onResponse(Call<MoviesImagesList> call, Response<MoviesImagesList> response) {
                if (response.isSuccessful()) {
                    moviesImageItems = response.body().getImageItems();
                    setAdapterForCoverFlow(moviesImageItems);
                }

            }

            @Override
            public void onFailure(Call<MoviesImagesList> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a swipe stack of the images and appends it to rlForAddingCoverFlow, and adds nothing
     * when the list is null or empty. Each call inflates and adds a new stack, so a reload that
     * succeeds adds another stack to the same container.
     */
    private void setAdapterForCoverFlow(ArrayList<MoviesImageItem> moviesImageItems) {
        // check moviesImageItems is available or not
        if (moviesImageItems != null && !moviesImageItems.isEmpty()) {
            // A fresh adapter is made for each answer, and mAdapter keeps the latest one.
            mAdapter = new CoverFlowAdapterMovies(context);
            mAdapter.setData(moviesImageItems);
            // The inflated layout is used only through its flSwipeStack child. That child is what
            // gets added to the container, and the buttons and the stack are looked up under it.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_swipe_stack, null)
                    .findViewById(R.id.flSwipeStack);

            // init views
            View prev = view.findViewById(R.id.fabPrev);
            View post = view.findViewById(R.id.fabNext);
            SwipeStack swipeStack = (SwipeStack) view.findViewById(R.id.swipeStack);
            swipeStack.setAdapter(mAdapter);
            // init listener on the swipe
            swipeStack.setSwipeProgressListener(new SwipeStack.SwipeProgressListener() {
                @Override
                public void onSwipeStart(int position) {

                }

                @Override
                public void onSwipeProgress(int position, float progress) {

                }

                @Override
                public void onSwipeEnd(int position) {

                }
            });
            // A swipe in either direction opens the image actions sheet for the swiped card's
            // position, so swiping is how the user picks an image to share, save or set as
            // wallpaper.
            swipeStack.setListener(new SwipeStack.SwipeStackListener() {
                @Override
                public void onViewSwipedToLeft(int position) {
                    showBottomSheetBuilder(moviesImageItems, position);
                }

                @Override
                public void onViewSwipedToRight(int position) {
                    showBottomSheetBuilder(moviesImageItems, position);
                }

                @Override
                public void onStackEmpty() {
                    // When the last card is gone the stack is reset, so the images start over from
                    // the first.
                    swipeStack.resetStack();
                }
            });
            rlForAddingCoverFlow.addView(view);

            // The two buttons swipe the top card left or right, the same as a drag would.
            prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeStack.swipeTopViewToLeft();
                }
            });
            post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeStack.swipeTopViewToRight();
                }
            });
        }

    }

    /**
     * Takes the image at the swiped position and shows a list sheet whose share, save and
     * wallpaper actions each build the full w780 URL from that image's file_path. The position is
     * an index into the list given to the stack's adapter, so the list passed here must be that
     * same list.
     */
    private void showBottomSheetBuilder(ArrayList<MoviesImageItem> moviesImageItems, int position) {
        final MoviesImageItem moviesImageItem = moviesImageItems.get(position);
        final BottomSheetMenuDialog dialog = new BottomSheetBuilder(context, R.style.AppTheme_BottomSheetDialog)
                .setMode(BottomSheetBuilder.MODE_LIST)
                .setMenu(R.menu.menu_bottom_simple_sheet)
                .setItemClickListener(new BottomSheetItemClickListener() {
                    @Override
                    public void onBottomSheetItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.share:
                                shareImage(
                                        "https://image.tmdb.org/t/p/w780//"
                                                + moviesImageItem.getFile_path(), context);
                                break;
                            case R.id.save:
                                saveImage(
                                        "https://image.tmdb.org/t/p/w780//"
                                                + moviesImageItem.getFile_path(), context);
                                break;
                            case R.id.setAsWallPaper:
                                setAsWallPaper(
                                        "https://image.tmdb.org/t/p/w780//"
                                                + moviesImageItem.getFile_path(),
                                        context);
                                break;
                        }
                    }
                }).createDialog();
        dialog.show();
    }

    // Picasso holds its targets weakly, so the one loading is kept here until it is done.
    Target imageTarget;

    /**
     * Downloads the URL with Picasso and, once the bitmap is loaded, sets it as the wallpaper
     * inside the callback and then again on a worker thread. That thread posts its own toast back
     * through handler. A failed download does nothing.
     */
    public void setAsWallPaper(String url, final Context context) {
        Log.e("filePath1291", url);
        Picasso.with(context).load(url).into(imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // getInstance receives the application context rather than this activity.
                myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {
                    myWallpaperManager.setBitmap(bitmap);
                    Toast.makeText(context, "Set As WallPaper", Toast.LENGTH_SHORT).show();

                    // The second set runs off the main thread, so its toasts must be posted back
                    // to the main thread through handler.
                    final Thread thread = new Thread() {
                        public void run() {
                            try {
                                myWallpaperManager.setBitmap(bitmap);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "An Error occurred", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    };
                    thread.start();

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    public void shareImage(String url, final Context context) {
        Picasso.with(context).load(url).into(imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");

                i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap, context));
                // createChooser asks the user to pick the receiving app every time.
                context.startActivity(Intent.createChooser(i, "Share Image"));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    /**
     * Saves a PNG copy through getLocalBitmapUri and shows the path from the file field, which
     * that call has just set.
     */
    public void saveImage(String url, final Context context) {
        Picasso.with(context).load(url).into(imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                getLocalBitmapUri(bitmap, context);
                Toast.makeText(context, "Saved at " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    // Writes the bitmap as a PNG into the app's pictures folder and returns its file URI
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        // Each call builds a new name from the current time in milliseconds, so repeated saves go
        // to separate files instead of overwriting one. On IOException the stack trace is printed
        // and null is returned, although file already holds the chosen path by then.
        Uri bmpUri = null;
        try {
            // getExternalFilesDir returns the app's own pictures folder on external storage.
            file = new File(context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Fetches the movie's trailers. On a 2xx answer it stores them in videoItems for the player,
     * then either shows both trailer buttons and starts the blinking, or shows the no-trailers
     * text. A non-2xx answer changes nothing.
     */
    private void checkIfThereAreTrailersOrNotForMovie(ImageItem movieItem) {
        apiServiceForMovies.getTrailersForMovie(movieItem.getId()).enqueue(new retrofit2.Callback<VideosList>() {
            @Override
            public void onResponse(@NonNull Call<VideosList> call, @NonNull Response<VideosList> response) {
                if (response.isSuccessful()) {
                    hideReloadIv();
                    spin_kit_btn_watch_vid.setVisibility(View.GONE);
                    videoItems = response.body().getVideoItems();
                    if (!videoItems.isEmpty()) {
                        // Trailers are available
                        btnWatchVideos.setVisibility(View.VISIBLE);
                        btnWatchVideos2.setVisibility(View.VISIBLE);
                        tvNoTrailers.setVisibility(View.GONE);
                        // make it animate
                        animatebtnWatchVideos();
                    } else {
                        // Trailers are not available
                        btnWatchVideos.setVisibility(View.INVISIBLE);
                        btnWatchVideos2.setVisibility(View.INVISIBLE);
                        tvNoTrailers.setVisibility(View.VISIBLE);
                    }

                }
            }

            // Any failure, such as having no connection, shows the banner and the reload icon, and
            // tapping the icon runs every request again.
            @Override
            public void onFailure(Call<VideosList> call, Throwable t) {
                // handle here network error
                Sneaker.with((Activity) context)
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();
                ivRelaod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Gets the movie genre table from the GENERE_IDS_EN_FOR_MOVIES preference when it is present.
     * Otherwise it fetches the table and stores its JSON under that key for next time. Either way,
     * this movie's genre tags are rendered afterwards. The cached path leaves the reload icon
     * alone, while the network path hides it on success.
     */
    private void setCatForMovie(ImageItem movieItem) {
        if (sharedPreferences.contains("GENERE_IDS_EN_FOR_MOVIES")) {
            Gson gson = new Gson();
            String json = sharedPreferences.getString("GENERE_IDS_EN_FOR_MOVIES", null);
            Type type = new TypeToken<ArrayList<GenereItem>>() {
            }.getType();
            // The cached JSON is turned back into the list that fetchKeyWords reads.
            genereItems = gson.fromJson(json, type);
            fetchKeyWords(movieItem);
            spin_kit_categ.setVisibility(View.GONE);
        } else {
            apiServiceForMovies.getGenereIdsMovies().enqueue(new retrofit2.Callback<GenereItemList>() {
                @Override
                public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {
                    if (response.isSuccessful()) {
                        hideReloadIv();
                        spin_kit_categ.setVisibility(View.GONE);
                        genereItems = response.body().getGenereItems();
                        // then set cat for item in detailsActivity
                        Gson gson = new Gson();
                        String json = gson.toJson(genereItems);
                        editor.putString("GENERE_IDS_EN_FOR_MOVIES", json);
                        // apply writes to disk in the background, and the in-memory preferences
                        // already hold the new value.
                        editor.apply();
                        fetchKeyWords(movieItem);
                    }
                }

                @Override
                public void onFailure(Call<GenereItemList> call, Throwable t) {
                    Sneaker.with((Activity) context)
                            .setTitle("Network Error, Check Internet Connection.")
                            .sneakError();
                    ivRelaod.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Turns the item's genre ids into names by comparing each id with every table entry, then
     * shows the names as tags. For example, ids ["28.0","12.0"] against a table holding 28 and 12
     * give two tags in the item's order. Ids with no table entry are dropped, and a table that
     * lists an id twice adds its name twice.
     */
    private void fetchKeyWords(ImageItem movieItem) {
        List<String> strings = movieItem.getGenre_ids();
        ArrayList<String> mVals = new ArrayList<String>();
        String cat = "";
        String genreId;
        String storedGenreId;
        try {
            int i, j;
            for (i = 0; i < strings.size(); i++) {
                for (j = 0; j < genereItems.size(); j++) {
                    // ids arrive as numbers like "28.0", so the trailing ".0" is cut off
                    genreId = String.valueOf(strings.get(i));
                    // An id shorter than two characters makes substring throw. The catch below
                    // then ends both loops and keeps the names found so far, and a null id list or
                    // a null table also ends with the names found so far, which for a null id list
                    // is none.
                    genreId = genreId.substring(0, genreId.length() - 2);
                    storedGenreId = genereItems.get(j).getId().trim();
                    // The table id is trimmed and compared without regard to case, so " 28" still
                    // matches "28".
                    if (genreId.equalsIgnoreCase(storedGenreId)) {
                        cat = genereItems.get(j).getName();
                        mVals.add(cat);
                    }


                }
            }
        } catch (Exception e) {
            // keep the genres matched so far
        }
        // A new adapter replaces the previous tags each time this runs, and with no matches the
        // layout is left empty.
        tagFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The tag is inflated with the flow layout as its parent but not attached, so its
                // layout params apply and TagFlowLayout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.tv_for_tag_flow_layout, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * Fetches similar movies and shows them in the endless carousel. The adapter is set even when
     * the list is empty, and in that case the sorry message is shown as well. A tap opens a new
     * ItemDetailsActivity for the movie at positionInDataSet.
     */
    private void getSimilarMoviesForOneMovie(ImageItem movieItem) {
        apiServiceForMovies.getSimilarMoviesForOneMovie(movieItem.getId()).enqueue(new retrofit2.Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {
                if (response.isSuccessful()) {
                    hideReloadIv();
                    spin_kit_similar_tvshow.setVisibility(View.GONE);
                    itemsMovies = response.body().getImageItems();
                    if (itemsMovies.isEmpty()) {
                        tvNoSimilarVideosFound.setVisibility(View.VISIBLE);
                        tvNoSimilarVideosFound.setText(getString(R.string.sorry_no_similar_movies_found));
                    }
                    // wrap makes the list appear endless, and the real index comes back through
                    // onCurrentItemChanged.
                    infiniteAdapter = InfiniteScrollAdapter.wrap(new ViewPagerAdapter(itemsMovies));
                    discreteScrollView.setAdapter(infiniteAdapter);
                    // navigate to the clicked movie
                    discreteScrollView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // positionInDataSet comes from onCurrentItemChanged, so the centred
                            // card is opened whichever card was touched.
                            ImageItem imageItem = itemsMovies.get(positionInDataSet);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ImageItem>() {
                            }.getType();
                            String json = gson.toJson(imageItem, type);
                            Intent intent = new Intent(context, ItemDetailsActivity.class);
                            // The new activity gets the item JSON and the same type, which is
                            // exactly what its onCreate and getPassedData read.
                            intent.putExtra("ITEM_CLICKED", json);
                            intent.putExtra(ViewAllAdapter.TypeForActivityDetails, itemType);
                            context.startActivity(intent);
                        }
                    }));
                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {
                // handle here network error
                Sneaker.with((Activity) context)
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();
                ivRelaod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches cast and crew for the movie, shows the first director in the crew row and the cast
     * in the cast row, and makes a cast tap open the options sheet for that person.
     */
    private void getAllCastsForMovie(ImageItem movieItem) {
        apiServiceForMovies.getAllCastsForOneMovie(movieItem.getId()).enqueue(new retrofit2.Callback<PersonTvShowList>() {
            @Override
            public void onResponse(Call<PersonTvShowList> call, Response<PersonTvShowList> response) {
                if (response.isSuccessful()) {
                    hideReloadIv();
                    spin_kit_casts_tvshow.setVisibility(View.GONE);
                    // Cast and crew arrive in one body. The cast fills the cast row, and the crew
                    // only feeds the director filter.
                    ArrayList<PersonTvShow> personTvShows = response.body().getPersonTvShows();
                    crewItems = response.body().getCrewItems();
                    // check if there is a director or not
                    ArrayList<CrewItem> crewItemsDirecting = new ArrayList<>();
                    String targetName = "Director";
                    for (CrewItem crewItem : crewItems) {
                        // Only a job exactly equal to "Director" counts; the comparison is
                        // case-sensitive, and a null job does not match.
                        if (targetName.equals(crewItem.getJob())) {
                            crewItemsDirecting.add(crewItem);
                        }
                    }
                    // keep only the first director
                    for (int n = crewItemsDirecting.size() - 1; n >= 1; n--) {
                        crewItemsDirecting.remove(n);
                    }
                    // The crew row gets a fresh adapter even when no director was found, which
                    // leaves it empty.
                    multiSnapRecyclerCrewItems.setAdapter(new HorizAdapterCrews(context, crewItemsDirecting));
                    // The no-cast text is shown here but never hidden again by this class.
                    if (personTvShows.isEmpty()) {
                        tvNoCastsFound.setVisibility(View.VISIBLE);
                    }
                    HorizAdapterCasts horizAdapterCasts = new HorizAdapterCasts(context, personTvShows);
                    multiSnapRecycler.setAdapter(horizAdapterCasts);
                    horizAdapterCasts.notifyDataSetChanged();

                    // Removing the previous listener first means each tap is handled once; on the
                    // first answer the field is still null.
                    multiSnapRecycler.removeOnItemTouchListener(castClickListener);
                    multiSnapRecycler.addOnItemTouchListener(castClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // personTvShows belongs to this response. A later reload replaces
                            // this listener with one that holds its own list.
                            personTvShow = personTvShows.get(position);
                            // show options: add to / remove from favourites, preview related movies and tv shows
                            showDialogOptions();
                        }
                    }));

                }
            }

            @Override
            public void onFailure(Call<PersonTvShowList> call, Throwable t) {
                // handle here network error
                Sneaker.with((Activity) context)
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();
                ivRelaod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the cast options sheet for personTvShow, using the add menu when no PeopleItem row
     * has the person's id and the delete menu when one does. Both menus share the preview action.
     * After a toggle the method calls itself, so the sheet reopens showing the opposite action.
     */
    private void showDialogOptions() {
        List<PeopleItem> peopleItems;
        // The lookup is repeated on every call, so the menu always reflects the current table.
        peopleItems = PeopleItem.findWithQuery(PeopleItem.class, "Select * from PeopleItem where peopleId = ?", personTvShow.getId());
        if (peopleItems.isEmpty()) {
            menuRes = R.menu.menu_cast_item_for_mov_tv;
            bottomSheetItemClickListener = new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.previewRelatedMovTv: {
                            // start activity for the current clicked cast
                            bottomSheetMenuDialog.dismiss();
                            previewRelatedMoviesAndTvShowsForThisCast();
                        }
                        break;
                        case R.id.addToFav: {
                            bottomSheetMenuDialog.dismiss();
                            // addToFav toggles the stored state. The sheet is then rebuilt so
                            // that it shows the opposite action.
                            addToFav();
                            showDialogOptions();
                        }
                        break;


                    }

                }
            };

        } else {
            menuRes = R.menu.menu_cast_item_for_mov_tv2;
            bottomSheetItemClickListener = new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.previewRelatedMovTv: {
                            // start activity for the current clicked cast
                            bottomSheetMenuDialog.dismiss();
                            previewRelatedMoviesAndTvShowsForThisCast();
                        }
                        break;
                        case R.id.deleteFromFav: {
                            bottomSheetMenuDialog.dismiss();
                            // The delete action uses the same toggle as the add action, and with a
                            // stored row that toggle deletes.
                            addToFav();
                            showDialogOptions();
                        }
                        break;


                    }

                }
            };
        }

        // The sheet is built by Setup's helper from menuRes and the listener chosen above, and it
        // is shown only if it is not already showing.
        bottomSheetMenuDialog = Setup.getInstance(context).setupBottomSheetMenuDialog(menuRes, bottomSheetItemClickListener);
        if (!bottomSheetMenuDialog.isShowing()) {
            bottomSheetMenuDialog.show();
        }
    }

    /**
     * Serialises the tapped person to JSON and opens Main3Activity with it, also saving the same
     * JSON in the preferences under the same key.
     */
    private void previewRelatedMoviesAndTvShowsForThisCast() {
        Gson gson = new Gson();
        Type type = new TypeToken<PersonTvShow>() {
        }.getType();
        String json = gson.toJson(personTvShow, type);
        Intent intent = new Intent(context, Main3Activity.class);
        // pass the object here
        intent.putExtra(PERSON_ITEM_CLICKED, json);
        editor.putString(PERSON_ITEM_CLICKED, json);
        editor.apply();
        context.startActivity(intent);
    }

    /**
     * Toggles the tapped person in the PeopleItem table. With no row for the id, it saves a new
     * row that copies the person's fields; otherwise it deletes the first matching row. Each
     * outcome shows a success banner.
     */
    private void addToFav() {
        PeopleItem peopleItem;
        List<PeopleItem> peopleItems;
        peopleItems = PeopleItem.findWithQuery(PeopleItem.class, "Select * from PeopleItem where peopleId = ?", personTvShow.getId());
        if (peopleItems.isEmpty()) {
            // add to fav
            peopleItem = new PeopleItem();
            peopleItem.setPeopleId(personTvShow.getId());
            peopleItem.setName(personTvShow.getName());
            peopleItem.setCharacter(personTvShow.getCharacter());
            peopleItem.setGender(personTvShow.getGender());
            peopleItem.setPerson_order(personTvShow.getOrder());
            peopleItem.setProfile_path(personTvShow.getProfile_path());
            peopleItem.save();
            Sneaker.with((Activity) context)
                    .setTitle("Saved Success")
                    .sneakSuccess();
        } else {
            // Only the first matching row is deleted.
            peopleItem = peopleItems.get(0);
            peopleItem.delete();
            Sneaker.with((Activity) context)
                    .setTitle("Deleted Success")
                    .sneakSuccess();
        }
    }

    /**
     * Sets btnAddToFav's text and left icon from the same query. When the person is not stored the
     * button shows the add label with the outlined white icon, and when stored it shows the delete
     * label with the filled icon.
     */
    private void showFavStateOnBtnAddToFav() {
        List<PeopleItem> peopleItems;
        peopleItems = PeopleItem.findWithQuery(PeopleItem.class, "Select * from PeopleItem where peopleId = ?", personTvShow.getId());
        Log.e("personIdItemDetails", personTvShow.getId());
        if (peopleItems.isEmpty()) {
            // not in fav: let the btn add to the fav
            btnAddToFav.setText(R.string.add_to_fav);
            btnAddToFav.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fav_border_white, 0, 0, 0);
        } else {
            // in fav: let the btn delete from the fav
            btnAddToFav.setText(R.string.delete_from_fav);
            btnAddToFav.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fav, 0, 0, 0);
        }
    }


    /**
     * Follows the same flow as getSimilarMoviesForOneMovie, for TV shows. Here the adapter is set
     * before the empty check, with the same visible result.
     */
    private void getAllSimilarTvShowsForOneTvShow(ImageItemTvShow imageItemTvShow) {
        apiServiceTvShows.getSimilarTvShows(imageItemTvShow.getId()).enqueue(new retrofit2.Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, Response<ImageListTv> response) {
                if (response.isSuccessful()) {
                    hideReloadIv();
                    spin_kit_similar_tvshow.setVisibility(View.GONE);
                    // The list is stored before the adapter is set, so the click listener below
                    // reads the list from this answer.
                    imageItemTvShows = response.body().getImageItemTvShows();
                    infiniteAdapter = InfiniteScrollAdapter.wrap(new ViewPagerAdapterTv(imageItemTvShows));
                    discreteScrollView.setAdapter(infiniteAdapter);
                    if (imageItemTvShows.isEmpty()) {
                        tvNoSimilarVideosFound.setVisibility(View.VISIBLE);
                        tvNoSimilarVideosFound.setText(getString(R.string.sorry_no_similar_tvshows_found));
                    }
                    // navigate to TvShows
                    discreteScrollView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // As in the movie carousel, the centred show is opened, not
                            // necessarily the one touched.
                            ImageItemTvShow imageItemTvShow = imageItemTvShows.get(positionInDataSet);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ImageItemTvShow>() {
                            }.getType();
                            String json = gson.toJson(imageItemTvShow, type);
                            Intent intent = new Intent(context, ItemDetailsActivity.class);
                            intent.putExtra("ITEM_CLICKED", json);
                            intent.putExtra(ViewAllAdapter.TypeForActivityDetails, itemType);
                            context.startActivity(intent);
                        }
                    }));
                }
            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {
                // handle here network error
                Sneaker.with((Activity) context)
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();
                ivRelaod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Follows the same flow as getAllCastsForMovie, through the TV cast service.
     */
    private void getAllCastsForTvShow(ImageItemTvShow imageItemTvShow) {
        apiServiceTvCasts.getAllCastsTvShow(imageItemTvShow.getId()).enqueue(new retrofit2.Callback<PersonTvShowList>() {
            @Override
            public void onResponse(Call<PersonTvShowList> call, Response<PersonTvShowList> response) {
                if (response.isSuccessful()) {
                    hideReloadIv();
                    spin_kit_casts_tvshow.setVisibility(View.GONE);
                    final ArrayList<PersonTvShow> personTvShows = response.body().getPersonTvShows();
                    crewItems = response.body().getCrewItems();
                    // check if there is a director or not
                    ArrayList<CrewItem> crewItemsDirecting = new ArrayList<>();
                    String targetName = "Director";
                    for (CrewItem crewItem : crewItems) {
                        if (targetName.equals(crewItem.getJob())) {
                            crewItemsDirecting.add(crewItem);
                        }
                    }
                    // keep only the first director
                    for (int n = crewItemsDirecting.size() - 1; n >= 1; n--) {
                        crewItemsDirecting.remove(n);
                    }
                    multiSnapRecyclerCrewItems.setAdapter(new HorizAdapterCrews(context, crewItemsDirecting));
                    if (personTvShows.isEmpty()) {
                        tvNoCastsFound.setVisibility(View.VISIBLE);
                    }
                    HorizAdapterCasts horizAdapterCasts = new HorizAdapterCasts(context, personTvShows);
                    multiSnapRecycler.setAdapter(horizAdapterCasts);
                    horizAdapterCasts.notifyDataSetChanged();

                    multiSnapRecycler.removeOnItemTouchListener(castClickListener);
                    multiSnapRecycler.addOnItemTouchListener(castClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            personTvShow = personTvShows.get(position);
                            // show options: add to / remove from favourites, preview related movies and tv shows
                            showDialogOptions();
                        }
                    }));

                }
            }

            @Override
            public void onFailure(Call<PersonTvShowList> call, Throwable t) {
                // handle here network error
                Sneaker.with((Activity) context)
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();
                ivRelaod.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fades the reload icon out to the right over 600 ms and then removes it from the layout. The
     * guard skips the fade when the icon is already GONE. During a fade the icon is not yet GONE,
     * so a second success in that time starts another fade.
     */
    private void hideReloadIv() {

        if (ivRelaod.getVisibility() != View.GONE) {
            YoYo.with(Techniques.FadeOutRight).duration(600).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    ivRelaod.setVisibility(View.GONE);

                }
            }).playOn(ivRelaod);
        }
    }

    /**
     * This is the TV counterpart of setCatForMovie. Its cache key is GENERE_IDS_EN, so the movie
     * and TV genre tables are stored separately.
     */
    private void setCatForTvShow(ImageItemTvShow imageItemTvShow) {
        if (sharedPreferences.contains("GENERE_IDS_EN")) {
            Gson gson = new Gson();
            String json = sharedPreferences.getString("GENERE_IDS_EN", null);
            Type type = new TypeToken<ArrayList<GenereItem>>() {
            }.getType();
            genereItems = gson.fromJson(json, type);
            fetchKeyWords(imageItemTvShow);
            spin_kit_categ.setVisibility(View.GONE);
        } else {
            apiServiceTvShows.getTvGenereIds_En().enqueue(new retrofit2.Callback<GenereItemList>() {
                @Override
                public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {
                    if (response.isSuccessful()) {
                        hideReloadIv();
                        spin_kit_categ.setVisibility(View.GONE);
                        genereItems = response.body().getGenereItems();
                        // then set cat for item in detailsActivity
                        Gson gson = new Gson();
                        String json = gson.toJson(genereItems);
                        editor.putString("GENERE_IDS_EN", json);
                        editor.apply();
                        fetchKeyWords(imageItemTvShow);
                    }
                }

                @Override
                public void onFailure(Call<GenereItemList> call, Throwable t) {
                    Sneaker.with((Activity) context)
                            .setTitle("Network Error, Check Internet Connection.")
                            .sneakError();
                    ivRelaod.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Uses the same matching as the movie overload, for a TV show's genre ids.
     */
    private void fetchKeyWords(ImageItemTvShow imageItemTvShow) {
        List<String> strings = imageItemTvShow.getGenre_ids();
        ArrayList<String> mVals = new ArrayList<String>();
        String cat = "";
        String genreId;
        String storedGenreId;
        try {
            int i, j;
            for (i = 0; i < strings.size(); i++) {
                for (j = 0; j < genereItems.size(); j++) {
                    // ids arrive as numbers like "28.0", so the trailing ".0" is cut off
                    genreId = String.valueOf(strings.get(i));
                    genreId = genreId.substring(0, genreId.length() - 2);
                    storedGenreId = genereItems.get(j).getId().trim();
                    if (genreId.equalsIgnoreCase(storedGenreId)) {
                        cat = genereItems.get(j).getName();
                        mVals.add(cat);
                    }


                }
            }
        } catch (Exception e) {
            // keep the genres matched so far
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.tv_for_tag_flow_layout, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }


    /**
     * Turns the app bar offset into a percentage of its scroll range, shrinking the favourite
     * button away at 20% or more and growing it back below 20%. For example, a range of 500 px and
     * an offset of -120 give 120 * 100 / 500 = 24, so the button hides; an offset of -90 gives 18,
     * and it shows again.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The range is read once and kept, so a later change to it is not picked up.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        // This is integer math, so the result is rounded down: 99 * 100 / 500 gives 19, not 19.8.
        int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                / mMaxScrollSize;

        if (currentScrollPercentage >= PERCENTAGE_TO_SHOW_IMAGE) {
            if (!mIsImageHidden) {
                mIsImageHidden = true;

                // Scaling to 0 hides the button, and setEnabled(false) at the end of the animation
                // stops it taking clicks; growing back re-enables it.
                ViewCompat.animate(flexible_example_fab).scaleY(0).scaleX(0).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        flexible_example_fab.setEnabled(false);
                    }
                }).start();
            }
        }

        if (currentScrollPercentage < PERCENTAGE_TO_SHOW_IMAGE) {
            if (mIsImageHidden) {
                mIsImageHidden = false;
                ViewCompat.animate(flexible_example_fab).scaleY(1).scaleX(1).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        flexible_example_fab.setEnabled(true);
                    }
                }).start();
            }
        }
    }


    /**
     * Maps the carousel's wrapped adapter position to the list index that the click listeners
     * read. It needs infiniteAdapter, which the similar-titles answer sets before it sets the
     * carousel adapter.
     */
    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
    }

    /**
     * Handles the favourite button and both trailer buttons. Each check is separate, and a view
     * that matches none of them is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(flexible_example_fab)) {
            switch (itemType) {
                case TV_SHOWS: {
                    Log.e("TvShow201", "TvShow");
                    info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class);
                    info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.listAll(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class);

                    // Toggles the show. With no row for this id, it saves a copy of the show and
                    // switches to the filled icon; with an existing row, it deletes that row and
                    // brings back the outlined icon.
                    List<info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow> imageItemTvShows = info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class, "Select * from ImageItemTvShow where tvShowId = ?", imageItemTvShow.getId());
                    if (imageItemTvShows.isEmpty()) {
                        info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow savedTvShow = new info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow();
                        savedTvShow.setTvShowId(imageItemTvShow.getId());
                        savedTvShow.setBackdrop_path(imageItemTvShow.getBackdrop_path());
                        savedTvShow.setPoster_path(imageItemTvShow.getPoster_path());
                        savedTvShow.setOriginal_name(imageItemTvShow.getOriginal_name());
                        savedTvShow.setFirst_air_date(imageItemTvShow.getFirst_air_date());
                        savedTvShow.setVote_count(imageItemTvShow.getVote_count());
                        savedTvShow.setOverview(imageItemTvShow.getOverview());
                        // TV shows store the genre id list as it is, whereas the movie branch
                        // below stores a comma string.
                        savedTvShow.setGenre_ids_list((ArrayList) imageItemTvShow.getGenre_ids());
                        savedTvShow.save();

                        new SweetAlertDlg(this).show(getString(R.string.app_name_root)
                                , getString(R.string.saved_success), SweetAlertDialog.SUCCESS_TYPE);
                        // show the filled favourite icon
                        if (Build.VERSION.SDK_INT >= 21) {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav, context.getTheme()));
                        } else {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav));
                        }
                    } else {
                        info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow savedTvShow = imageItemTvShows.get(0);
                        savedTvShow.delete();
                        // show the empty favourite icon
                        if (Build.VERSION.SDK_INT >= 21) {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2, context.getTheme()));
                        } else {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2));
                        }

                        new SweetAlertDlg(this).show(getString(R.string.app_name_root)
                                , getString(R.string.deleted_success), SweetAlertDialog.SUCCESS_TYPE);
                    }

                }

                break;
                case MOVIES: {
                    // The movie toggle follows the same pattern, using the ImageItemMovies table
                    // and the movieId column.
                    List<info.androidhive.slidingmenu.model_sugar_tables.ImageItem> imageItems = info.androidhive.slidingmenu.model_sugar_tables.ImageItem.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItem.class, "Select * from ImageItemMovies where movieId = ?", movieItem.getId());
                    if (imageItems.isEmpty()) {
                        // movie does not exist
                        info.androidhive.slidingmenu.model_sugar_tables.ImageItem savedMovie = new info.androidhive.slidingmenu.model_sugar_tables.ImageItem();
                        savedMovie.setMovieId(movieItem.getId());
                        savedMovie.setBackdrop_path(movieItem.getBackdrop_path());
                        savedMovie.setPoster_path(movieItem.getPoster_path());
                        savedMovie.setOriginal_title(movieItem.getOriginal_title());
                        savedMovie.setRelease_date(movieItem.getRelease_date());
                        savedMovie.setVote_count(movieItem.getVote_count());
                        savedMovie.setOverview(movieItem.getOverview());
                        List<String> strings = movieItem.getGenre_ids();
                        String res = "";
                        // Each id is placed in front of the previous result, so the order is
                        // reversed and a trailing comma stays. For example, ["28.0","12.0"] gives
                        // "12.0,28.0,", and an empty list gives an empty string.
                        for (int i = 0; i < strings.size(); i++) {
                            res = String.valueOf(strings.get(i)) + "," + res;
                        }
                        savedMovie.setGenre_ids_string_comma_separated(res);
                        // save inserts the new row. The icon is then changed directly here rather
                        // than by running checkIfItemExist again.
                        savedMovie.save();
                        new SweetAlertDlg(this).show(getString(R.string.app_name_root)
                                , getString(R.string.saved_success), SweetAlertDialog.SUCCESS_TYPE);
                        // change icon to fav icon
                        if (Build.VERSION.SDK_INT >= 21) {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav, context.getTheme()));
                        } else {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fav));
                        }
                    } else {
                        // movie does exists
                        info.androidhive.slidingmenu.model_sugar_tables.ImageItem savedMovie = imageItems.get(0);
                        savedMovie.delete();
                        // change icon to border
                        if (Build.VERSION.SDK_INT >= 21) {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2, context.getTheme()));
                        } else {
                            flexible_example_fab.setImageDrawable(getResources().getDrawable(R.mipmap.fab_border2));
                        }

                        new SweetAlertDlg(this).show(getString(R.string.app_name_root)
                                , getString(R.string.deleted_success), SweetAlertDialog.SUCCESS_TYPE);
                    }
                }

                break;
            }


        }
        // Both trailer buttons open the player for the current type, with whatever videoItems
        // holds at that moment.
        if (v.equals(btnWatchVideos) || v.equals(btnWatchVideos2)) {
            // open the video player for the current item
            switch (itemType) {
                case TV_SHOWS: {
                    Log.e("type201200", "TV_SHOWS");
                    startVideoPlayerTvShows();
                }
                break;
                case MOVIES: {
                    Log.e("type201200", MOVIES);
                    startVideoPlayerMovies();
                }
                break;
            }

        }
        if (v.equals(discreteScrollView)) {

        }

    }

    // the player reads the video list, the item and its type from CachePot
    private void startVideoPlayerTvShows() {
        Intent intent = new Intent(this, YoutubeVidPlayerActivity.class);
        // There are three pushes, in this order: the trailer list, the show and the type string,
        // all made just before the player starts.
        CachePot.getInstance().push(videoItems);
        CachePot.getInstance().push(imageItemTvShow);
        CachePot.getInstance().push(itemType);
        startActivity(intent);
    }

    /**
     * This is the movie counterpart, pushing movieItem in place of the show.
     */
    private void startVideoPlayerMovies() {
        Intent intent = new Intent(this, YoutubeVidPlayerActivity.class);
        CachePot.getInstance().push(videoItems);
        CachePot.getInstance().push(movieItem);
        CachePot.getInstance().push(itemType);
        startActivity(intent);
    }

    /**
     * This is the TV counterpart of checkIfThereAreTrailersOrNotForMovie. It reads the show from
     * the field rather than from a parameter, and a non-2xx answer likewise changes nothing.
     */
    private void checkIfThereAreTrailersOrNot() {
        apiServiceTvShows.getAllVideosForTvShow(imageItemTvShow.getId()).enqueue(new retrofit2.Callback<VideosList>() {
            @Override
            public void onResponse(Call<VideosList> call, Response<VideosList> response) {
                if (response.isSuccessful()) {
                    hideReloadIv();
                    spin_kit_btn_watch_vid.setVisibility(View.GONE);
                    videoItems = response.body().getVideoItems();
                    if (!videoItems.isEmpty()) {
                        // Trailers are available
                        btnWatchVideos.setVisibility(View.VISIBLE);
                        btnWatchVideos2.setVisibility(View.VISIBLE);
                        tvNoTrailers.setVisibility(View.GONE);
                        // animate Trailers
                        animatebtnWatchVideos();
                    } else {
                        // Trailers are not available
                        btnWatchVideos.setVisibility(View.INVISIBLE);
                        btnWatchVideos2.setVisibility(View.INVISIBLE);
                        tvNoTrailers.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<VideosList> call, Throwable t) {
                // handle here network error
                Sneaker.with((Activity) context)
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();
                ivRelaod.setVisibility(View.VISIBLE);
            }
        });
    }

}
