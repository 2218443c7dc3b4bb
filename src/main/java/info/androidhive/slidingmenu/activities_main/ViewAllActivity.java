/*
 * Shows one TV or movie category as a paged list, chosen by the VIEW_ALL_TYPE extra ("0" for TV,
 * "1" for movies) and the VIEW_ALL_SECTION_TYPE title. The title maps to an index, and the index
 * to a Retrofit call whose clone is enqueued. A successful response replaces the list adapter and
 * stores totalPages, and then recycling() sets which menu arrows show. Two page cursors are kept:
 * currentPgage for the menu arrows, reload and pull-to-refresh, and counter for the on-screen
 * arrows. onCreate must bind the views and read preferences and the saved sort order before the
 * first fetch.
 */
package info.androidhive.slidingmenu.activities_main;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.twotoasters.jazzylistview.JazzyListView;

import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter2;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter3;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

/*
viewall list view

*/


public class ViewAllActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

    //for tv shows
    ViewAllAdapter2 viewAllAdapter2;
    /**
     * Category title from the VIEW_ALL_SECTION_TYPE extra, read again on each setData() call. Both
     * loaders match it against the title constants below, and a title that matches none of them
     * sends no request.
     */
    String viewAllSectionTypeActionOrDarama;
    /**
     * Set to this activity in onCreate. Callbacks use it for adapters, intents and the Sneaker
     * banner, which casts it to Activity.
     */
    Context context;

    /**
     * Scroll-to-top button. The scroll listener fades it in mid-list and fades it out once the
     * first row sits at the very top.
     */
    @BindView(R.id.ivGoTopMovies)
    ImageView ivGoTopMovies;

    /**
     * Created at construction, before onCreate runs. It builds every TV request; apiService builds
     * the movie ones.
     */
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();

    @BindView(R.id.lvViewAll)
    ListView lvViewAll;

    JazzyListView jazzyLvViewAll;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    ArrayList<GenereItem> genereItemsEn = null;
    /**
     * Filled in init() from the array_tv_shows_titles resource.
     */
    ArrayList<String> titlesTvShowsSection = null;

    @BindView(R.id.swipeRefreshLayoutViewAll)
    SwipeRefreshLayout swipeRefreshLayoutViewAll;
    /**
     * Page shown through the on-screen ivLeft/ivRight arrows. It starts at 1, moves only within
     * 1..totalPages and is kept apart from currentPgage.
     */
    int counter = 1;
    /**
     * Page count from the last successful response. It is 0 until then, so the bounds checks in
     * getData() and in the arrow handlers move neither cursor before the first load.
     */
    int totalPages = 0;
    //for tv shows
    ArrayList<ImageItemTvShow> tvShows = new ArrayList<>();
    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * VIEW_ALL_TYPE extra: "0" selects TV shows and the ViewAllAdapter2 list, "1" selects movies
     * and the ViewAllAdapter3 list. onItemClick casts tapped rows according to this value.
     */
    String viewAllTypeTvOrMovie;

    ViewAllAdapter3 viewAllAdapter;
    /**
     * Backing list for the movie adapter. Each successful load replaces it with the response list;
     * nothing is appended.
     */
    ArrayList<ImageItem> movies = new ArrayList<ImageItem>();

    ApiService apiService = RetroClient.getApiService();

    /**
     * Assigned in init(), so getSortBy() must run after init().
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Paging direction: true means forward or a plain reload, false means back. Callbacks read it
     * when the response arrives, and only in the false case take currentPgage from the response
     * body.
     */
    boolean prevOrPostPage = true;
    /**
     * Page that setData() requests for menu paging, reload and refresh. The first load uses 1,
     * because totalPages is still 0 when getData() first checks it.
     */
    int currentPgage = 1;
    boolean trick = true;

    @BindView(com.google.android.gms.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressSpinKitView)
    SpinKitView progressSpinKitView;

    // Tv Shows ListView Items Fields:   Items
    public static final String TV_POPULAR = "Popular";
    /**
     * TV title constants are matched against the VIEW_ALL_SECTION_TYPE extra. Several share values
     * with the movie set, such as "Top Rated", "Animation" and "Documentary", so one title string
     * selects the matching category in whichever switch VIEW_ALL_TYPE picks.
     */
    public static final String TV_TOP = "Top Rated";
    public static final String TV_AIRING_TODAY = "Airing Today";
    public static final String TV_SOAP = "Soap";
    public static final String TV_ACTION = "Action";
    public static final String TV_ANIMATION = "Animation";
    public static final String TV_CRIME = "Crime";
    public static final String TV_COMEDY = "Comedy";
    public static final String TV_DRAMA = "Drama";
    public static final String TV_FAMILY = "Family";
    public static final String TV_KIDS = "Kids";
    public static final String TV_MYSTERY = "Mystery";
    public static final String TV_NEWS = "News";
    public static final String TV_WAR_AND_POLITICS = "War And Politics";
    public static final String TV_WESTERN = "Western";
    public static final String TV_SCIEN_FI_AND_FANTASY = "Sci_Fi And Fantasy";
    public static final String TV_TALK = "Talk";
    public static final String TV_REALITY = "Reality";
    public static final String TV_DOC = "Documentary";


    //for movies movies
    // Movies ListView Items Fields:   Items
    public static final String UP_COMING = "UpComing";
    /**
     * Movie titles. The movie switch uses TV_ACTION for "Action", since no constant in this set
     * holds that value.
     */
    public static final String NOW_PLAYING = "Now Playing";

    public static final String TOP_RATED = "Top Rated";

    public static final String ADVENTURE = "Adventure";

    public static final String ANIMATION = "Animation";
    public static final String FANTASY = "Fantasy";

    public static final String COMEDY = "Comedy";
    public static final String DRAMA = "Drama";

    public static final String CRIME = "Crime";
    public static final String THRILLER = "Thriller";
    public static final String HORROR = "Horror";

    public static final String WESTERN = "Western";
    public static final String MYSTERY = "Mystery";

    public static final String ROMANCE = "Romance";
    public static final String WAR = "War";
    public static final String FAMILY = "Family";

    public static final String SCIENCE_FICTION = "Science Fiction";
    public static final String TV_MOVIE = "TV Movie";
    public static final String HISTORY = "History";

    public static final String MUSIC = "Music";
    public static final String DOCUMENTARY = "Documentary";

    private boolean freezeToggling;
    /**
     * Sort parameter passed to the genre requests. This default applies unless preferences hold
     * SORT_BY_VALUE. The top-rated, popular, airing-today, upcoming, now-playing and TV
     * war-and-politics calls take no sort argument.
     */
    String sortBy = "vote_count.asc";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts Crashlytics crash reporting before any view work.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_view_all);
        context = this;
        // Binds the @BindView fields and @OnClick handlers. It must follow setContentView so the
        // views exist, and precede init(), which uses them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // init() assigns sharedPreferences, which getSortBy() reads next. getSortBy() runs before
        // getData() so the first request already carries the saved sort order.
        init();
        getSortBy();
        // Loads page 1: with totalPages still 0, getData() leaves currentPgage at 1.
        getData(true);
    }

    /**
     * Overwrites sortBy only when the key exists, so a missing key keeps "vote_count.asc".
     */
    private void getSortBy() {
        if (sharedPreferences.contains("SORT_BY_VALUE")){
            sortBy = sharedPreferences.getString("SORT_BY_VALUE", sortBy);
        }
    }

    /**
     * Moves currentPgage one step in the direction held by the prevOrPostPage field, not the
     * parameter; the options handler sets both to the same value first. It then fetches through
     * setData(), which stores the parameter in the field. Example: page 2 of 5 becomes 1 going
     * back and 3 going forward.
     */
    private void getData (boolean prevOrPostPage) {
        // The spinner stays visible until a successful response hides it; a failed or unmatched
        // request leaves it showing.
        progressSpinKitView.setVisibility(View.VISIBLE);
        tvShows.clear();
        if (this.prevOrPostPage) {
            // Steps forward only while currentPgage lies in 1..totalPages, so with totalPages at 0
            // nothing moves.
            if ((currentPgage <= totalPages) && (currentPgage >= 1)) {
                currentPgage++;
            }
        } else {
            // Steps back only above page 1, so page 1 stays page 1.
            if ((currentPgage > 1) && (currentPgage <= totalPages)) {
                currentPgage--;
            }
        }
        setData(prevOrPostPage);
    }

    /**
     * Wires preferences, pull-to-refresh, row taps and the scroll listener that shows or hides the
     * go-top button. The views must be bound first.
     */
    private void init() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        // Copies the resource array into a mutable list.
        titlesTvShowsSection = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.array_tv_shows_titles)));

        swipeRefreshLayoutViewAll.setOnRefreshListener(this);
        // The same colour repeats three times, so the refresh spinner shows a single colour.
        swipeRefreshLayoutViewAll.setColorSchemeResources(R.color.colorPrimary2, R.color.colorPrimary2, R.color.colorPrimary2);

        // ivLeft starts hidden. The only other change to its visibility is after a pull-to-refresh
        // load, which again sets ivLeft invisible and ivRight visible.
        ivLeft.setVisibility(View.INVISIBLE);

        // Row taps go to onItemClick().
        lvViewAll.setOnItemClickListener(this);

        // A ListView holds one scroll listener, so this one stays in effect only until
        // setFooterForListView() installs another.
        lvViewAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The first visible row is row 0, so check whether it is scrolled fully to the
                // top.
                if (firstVisibleItem == 0) {

                    View v = lvViewAll.getChildAt(0);
                    // getChildAt(0) is the first visible row view. With no rows it is null and the
                    // offset counts as 0, so an empty list also fades the button out.
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {

                        // Fades the button out, then sets it GONE so the hidden button no longer
                        // receives clicks.
                        YoYo.with(Techniques.FadeOut).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                ivGoTopMovies.setVisibility(View.GONE);
                            }
                        }).playOn(ivGoTopMovies);
                    }
                }

                else if (totalItemCount - visibleItemCount == firstVisibleItem){

                        // When the last rows fill the view, the button is neither shown nor hidden
                        // here and keeps its current state.
                        View v = lvViewAll.getChildAt(totalItemCount - 1);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                        }
                }

                else if (totalItemCount - visibleItemCount > firstVisibleItem) {

                    // Mid-list, each onScroll callback starts another fade-in that ends with
                    // VISIBLE. Example: with 50 rows, 8 visible and the first visible row at 10,
                    // 42 > 10 selects this branch.
                    YoYo.with(Techniques.FadeIn).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            ivGoTopMovies.setVisibility(View.VISIBLE);
                        }
                    }).playOn(ivGoTopMovies);
                }
            }
        });
    }

    /**
     * Adds the inflated layout_listview_header view as a footer, then installs a new scroll
     * listener. That listener replaces init()'s, so the go-top fading stops after this runs.
     */
    private void setFooterForListView() {
        // With a null root, the layout params on the footer's XML root are not applied.
        View viewFooter = LayoutInflater.from(context).inflate(R.layout.layout_listview_header, null);
        lvViewAll.addFooterView(viewFooter);

        lvViewAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int firstVisibleposition = lvViewAll.getFirstVisiblePosition();

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (firstVisibleItem == 0) {

                    View v = lvViewAll.getChildAt(0);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                    }
                }

                else if (totalItemCount - visibleItemCount == firstVisibleItem){

                    View v = lvViewAll.getChildAt(totalItemCount - 1);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                    }
                }
            }
        });
    }

    /**
     * Reads both intent extras on every call and stores them for the arrow loader and item taps.
     * It then maps the section title to an index and enqueues the request for currentPgage. Both
     * extras must be present, because a switch on a null String throws NullPointerException.
     */
    private void setData(boolean prevOrPostPage) {
        // Stored before the request, because the response callback reads this field later to learn
        // the direction.
        this.prevOrPostPage = prevOrPostPage;
        Intent intent = getIntent();
        String dataPos = intent.getStringExtra("VIEW_ALL_TYPE");
        viewAllTypeTvOrMovie = dataPos;
        viewAllSectionTypeActionOrDarama = intent.getStringExtra("VIEW_ALL_SECTION_TYPE");
        // The outer switch picks TV ("0") or movies ("1"); any other value sends no request.
        switch (dataPos) {

            case "0":

                // -1 falls to the default of the next switch, so an unknown title sends nothing
                // and the spinner keeps showing.
                int index = -1;
                switch (viewAllSectionTypeActionOrDarama){

                    case TV_POPULAR:
                        index = 5;
                        break;

                    case TV_TOP:
                        index = 4;
                        break;

                    case TV_AIRING_TODAY:
                        index = 6;

                        break;

                    case TV_SOAP:
                        index = 14;
                        break;

                    case TV_ACTION:
                        index = 0;
                        break;

                    case TV_ANIMATION:
                        index = 1;
                        break;

                    case TV_CRIME:
                        index = 2;
                        break;

                    case TV_COMEDY:
                        index = 3;
                        break;

                    case TV_DRAMA:
                        index = 7;
                        break;

                    case TV_FAMILY:
                        index = 8;
                        break;

                    case TV_KIDS:
                        index = 9;
                        break;

                    case TV_MYSTERY:
                        index = 10;
                        break;

                    case TV_NEWS:
                        index = 11;
                        break;

                    case TV_WAR_AND_POLITICS:
                        index = 12;
                        break;

                    case TV_SCIEN_FI_AND_FANTASY:
                        index = 13;
                        break;

                    case TV_TALK:
                        index = 17;
                        break;

                    case TV_REALITY:
                        index = 16;
                        break;

                    case TV_DOC:
                        index = 18;
                        break;

                    case TV_WESTERN:
                        index = 15;
                        break;


                    default:
                        break;
                }

                // Maps the index to a request, with the page sent as a decimal string. Example:
                // section "Drama" gives 7, which calls getTvDramaWithPageNumber("1", sortBy) on
                // the first load.
                switch (index) {


                    case 0:
                        setAdapter(apiServiceTvShows.getTvActionWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 1:
                        setAdapter(apiServiceTvShows.getTvAnimationWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 2:
                        setAdapter(apiServiceTvShows.getTvCrimeWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 3:
                        setAdapter(apiServiceTvShows.getTvComedyWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 4:
                        // Top rated, popular, airing today and war-and-politics take only the
                        // page, so sortBy has no effect on them.
                        setAdapter(apiServiceTvShows.getTvTopRatedWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 5:
                        setAdapter(apiServiceTvShows.getTvPopularWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 6:
                        setAdapter(apiServiceTvShows.getTvAiringTodayWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 7:
                        setAdapter(apiServiceTvShows.getTvDramaWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 8:
                        setAdapter(apiServiceTvShows.getTvFamilyWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 9:
                        setAdapter(apiServiceTvShows.getTvKidsWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 10:
                        setAdapter(apiServiceTvShows.getTvMysteryWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 11:
                        setAdapter(apiServiceTvShows.getTvNewsWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 12:
                        setAdapter(apiServiceTvShows.getTvWarAndPoliticsWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 13:
                        setAdapter(apiServiceTvShows.getTvSci_Fi_And_FantasyWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 14:
                        setAdapter(apiServiceTvShows.getTvSoapWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 15:
                        setAdapter(apiServiceTvShows.getTvWesternWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 16:
                        setAdapter(apiServiceTvShows.getTvRealityWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 17:
                        setAdapter(apiServiceTvShows.getTvTalkWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    case 18:
                        setAdapter(apiServiceTvShows.getTvDocumentaryWithPageNumber(String.valueOf(currentPgage), sortBy));
                        break;

                    default:
                        break;
                }
                break;


            case "1":

                // -1 again means no title matched, so no request is sent.
                int movieIndex = -1;

                switch (viewAllSectionTypeActionOrDarama) {

                    case UP_COMING:
                        movieIndex = 1;
                        break;

                    case NOW_PLAYING:
                        movieIndex = 2;
                        break;


                    case TOP_RATED:
                        movieIndex = 0;
                        break;


                    // TV_ACTION holds "Action", which is also the movie action title.
                    case TV_ACTION:
                        movieIndex = 3;
                        break;
                    case ADVENTURE:
                        movieIndex = 4;
                        break;


                    case ANIMATION:
                        movieIndex = 5;
                        break;
                    case FANTASY:
                        movieIndex = 11;
                        break;


                    case COMEDY:
                        movieIndex = 6;
                        break;
                    case DRAMA:
                        movieIndex = 9;
                        break;


                    case CRIME:
                        movieIndex = 7;
                        break;
                    case THRILLER:
                        movieIndex = 19;
                        break;
                    case HORROR:
                        movieIndex = 13;
                        break;


                    case WESTERN:
                        movieIndex = 21;
                        break;
                    case MYSTERY:
                        movieIndex = 15;
                        break;


                    case ROMANCE:
                        movieIndex = 16;
                        break;
                    case WAR:
                        movieIndex = 20;
                        break;
                    case FAMILY:
                        movieIndex = 10;
                        break;


                    case SCIENCE_FICTION:
                        movieIndex = 17;
                        break;
                    case TV_MOVIE:
                        movieIndex = 18;
                        break;
                    case HISTORY:
                        movieIndex = 12;
                        break;


                    case MUSIC:
                        movieIndex = 14;
                        break;
                    case DOCUMENTARY:
                        movieIndex = 8;
                        break;


                    default:
                        break;
                }

                // Example: section "Thriller" gives 19, which calls
                // getThrillerWithPageNumber(page, sortBy).
                switch (movieIndex) {

                    case 0:
                        // Top rated, upcoming and now playing ignore sortBy.
                        setAdapterForMovies(apiService.getTopRatedWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 1:
                        setAdapterForMovies(apiService.getUpComingWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 2:
                        setAdapterForMovies(apiService.getNowPlayingWithPageNumber(String.valueOf(currentPgage)));
                        break;

                    case 3:
                        setAdapterForMovies(apiService.getActionWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 4:
                        setAdapterForMovies(apiService.getAdventureWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 5:
                        setAdapterForMovies(apiService.getAnimationWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 6:
                        setAdapterForMovies(apiService.getComedyWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 7:
                        setAdapterForMovies(apiService.getCrimeWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 8:
                        setAdapterForMovies(apiService.getDocumentaryWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 9:
                        setAdapterForMovies(apiService.getDramaWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 10:
                        setAdapterForMovies(apiService.getFamilyWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 11:
                        setAdapterForMovies(apiService.getFantasyWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 12:
                        setAdapterForMovies(apiService.getHistoryWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 13:
                        setAdapterForMovies(apiService.getHorrorWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 14:
                        setAdapterForMovies(apiService.getMusicWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 15:
                        setAdapterForMovies(apiService.getMysteryWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 16:
                        setAdapterForMovies(apiService.getRomanceWithPageNumber(String.valueOf(currentPgage),sortBy));

                        break;

                    case 17:
                        setAdapterForMovies(apiService.getScienceFictionWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 18:
                        setAdapterForMovies(apiService.getTVMovieWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 19:
                        setAdapterForMovies(apiService.getThrillerWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 20:
                        setAdapterForMovies(apiService.getWarWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    case 21:
                        setAdapterForMovies(apiService.getWesternWithPageNumber(String.valueOf(currentPgage),sortBy));
                        break;

                    default:
                        break;
                }
                break;



            default:
                break;


        }
    }

    /**
     * ButterKnife click handler; it delegates to the private overload below.
     */
    @OnClick(R.id.ivLeft)
    public void imageViewLeftClicked (View view) {
        imageViewLeftClicked();
    }

    /**
     * Steps counter back, then loads that page through the shared loader. On page 1 it does
     * nothing.
     */
    private void imageViewLeftClicked() {
        // Example: counter 3 of 10 becomes 2 and page "2" is requested. The upper bound also means
        // nothing moves while totalPages is 0.
        if ((counter > 1) && (counter <= totalPages)) {
            counter--;
            // Despite its name, this overload only loads page counter; it does not step.
            imageViewRightClicked();
        }
    }

    @OnClick(R.id.ivRight)
    public void imageViewRightClicked (View view) {

        // Before the first successful response totalPages is 0, so this check fails and neither
        // arrow does anything. On the last page it does nothing.
        if ((counter >= 1) && (counter < totalPages)) {
            // Example: counter 4 of 10 becomes 5, and page "5" is then requested.
            counter++;
            Log.e("counter201", counter + "  " + totalPages);
            imageViewRightClicked();
        }
    }

    /**
     * Loads page counter for the stored type and section. The title-to-index tables match
     * setData()'s, but the page comes from counter and prevOrPostPage is not set. The callback
     * therefore uses whatever direction the last menu action left, and recycling() still reads the
     * unchanged currentPgage.
     */
    private void imageViewRightClicked() {
        int choice = -1;

        // viewAllTypeTvOrMovie is set by the setData() call in onCreate, which runs before any
        // arrow tap can arrive.
        switch (viewAllTypeTvOrMovie) {

            case "0":

                switch (viewAllSectionTypeActionOrDarama) {

                    case TV_POPULAR:
                        choice = 5;
                        break;

                    case TV_TOP:
                        choice = 4;
                        break;

                    case TV_AIRING_TODAY:
                        choice = 6;
                        break;

                    case TV_SOAP:
                        choice = 14;
                        break;

                    case TV_ACTION:
                        choice = 0;
                        break;

                    case TV_ANIMATION:
                        choice = 1;
                        break;

                    case TV_CRIME:
                        choice = 2;
                        break;

                    case TV_COMEDY:
                        choice = 3;
                        break;

                    case TV_DRAMA:
                        choice = 7;
                        break;

                    case TV_FAMILY:
                        choice = 8;
                        break;

                    case TV_KIDS:
                        choice = 9;
                        break;

                    case TV_MYSTERY:
                        choice = 10;
                        break;

                    case TV_NEWS:
                        choice = 11;
                        break;

                    case TV_WAR_AND_POLITICS:
                        choice = 12;
                        break;

                    case TV_SCIEN_FI_AND_FANTASY:
                        choice = 13;
                        break;

                    case TV_TALK:
                        choice = 17;
                        break;

                    case TV_REALITY:
                        choice = 16;
                        break;

                    case TV_DOC:
                        choice = 18;
                        break;

                    case TV_WESTERN:

                        choice = 15;
                        break;

                    default:
                        break;
                }

                // Example: "Popular" gives 5, which calls getTvPopularWithPageNumber(counter)
                // without sortBy.
                switch (choice) {

                    case 0:
                        setAdapter(apiServiceTvShows.getTvActionWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 1:
                        setAdapter(apiServiceTvShows.getTvAnimationWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 2:
                        setAdapter(apiServiceTvShows.getTvCrimeWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 3:
                        setAdapter(apiServiceTvShows.getTvComedyWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 4:
                        setAdapter(apiServiceTvShows.getTvTopRatedWithPageNumber(String.valueOf(counter)));
                        break;

                    case 5:
                        setAdapter(apiServiceTvShows.getTvPopularWithPageNumber(String.valueOf(counter)));
                        break;

                    case 6:
                        setAdapter(apiServiceTvShows.getTvAiringTodayWithPageNumber(String.valueOf(counter)));
                        break;

                    case 7:
                        setAdapter(apiServiceTvShows.getTvDramaWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 8:
                        setAdapter(apiServiceTvShows.getTvFamilyWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 9:
                        setAdapter(apiServiceTvShows.getTvKidsWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 10:
                        setAdapter(apiServiceTvShows.getTvMysteryWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 11:
                        setAdapter(apiServiceTvShows.getTvNewsWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 12:
                        setAdapter(apiServiceTvShows.getTvWarAndPoliticsWithPageNumber(String.valueOf(counter)));
                        break;

                    case 13:
                        setAdapter(apiServiceTvShows.getTvSci_Fi_And_FantasyWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 14:
                        setAdapter(apiServiceTvShows.getTvSoapWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 15:
                        setAdapter(apiServiceTvShows.getTvWesternWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 16:
                        setAdapter(apiServiceTvShows.getTvRealityWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 17:
                        setAdapter(apiServiceTvShows.getTvTalkWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    case 18:
                        setAdapter(apiServiceTvShows.getTvDocumentaryWithPageNumber(String.valueOf(counter), sortBy));
                        break;

                    default:
                        break;
                }
                break;

            case "1":

                int movieIndex = -1;
                switch (viewAllSectionTypeActionOrDarama) {

                    case UP_COMING:
                        movieIndex = 1;
                        break;

                    case NOW_PLAYING:
                        movieIndex = 2;
                        break;


                    case TOP_RATED:
                        movieIndex = 0;
                        break;


                    case TV_ACTION:
                        movieIndex = 3;
                        break;
                    case ADVENTURE:
                        movieIndex = 4;
                        break;


                    case ANIMATION:
                        movieIndex = 5;
                        break;
                    case FANTASY:
                        movieIndex = 11;
                        break;


                    case COMEDY:
                        movieIndex = 6;
                        break;
                    case DRAMA:
                        movieIndex = 9;
                        break;


                    case CRIME:
                        movieIndex = 7;
                        break;
                    case THRILLER:
                        movieIndex = 19;
                        break;
                    case HORROR:
                        movieIndex = 13;
                        break;


                    case WESTERN:
                        movieIndex = 21;
                        break;
                    case MYSTERY:
                        movieIndex = 15;
                        break;


                    case ROMANCE:
                        movieIndex = 16;
                        break;
                    case WAR:
                        movieIndex = 20;
                        break;
                    case FAMILY:
                        movieIndex = 10;
                        break;


                    case SCIENCE_FICTION:
                        movieIndex = 17;
                        break;
                    case TV_MOVIE:
                        movieIndex = 18;
                        break;
                    case HISTORY:
                        movieIndex = 12;
                        break;


                    case MUSIC:
                        movieIndex = 14;
                        break;
                    case DOCUMENTARY:
                        movieIndex = 8;
                        break;


                    default:
                        break;
                }


                // Same movie mapping as setData(), with counter as the page.
                switch (movieIndex) {

                    case 0:
                        setAdapterForMovies(apiService.getTopRatedWithPageNumber(String.valueOf(counter)));
                        break;

                    case 1:
                        setAdapterForMovies(apiService.getUpComingWithPageNumber(String.valueOf(counter)));
                        break;

                    case 2:
                        setAdapterForMovies(apiService.getNowPlayingWithPageNumber(String.valueOf(counter)));
                        break;

                    case 3:
                        setAdapterForMovies(apiService.getActionWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 4:
                        setAdapterForMovies(apiService.getAdventureWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 5:
                        setAdapterForMovies(apiService.getAnimationWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 6:
                        setAdapterForMovies(apiService.getComedyWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 7:
                        setAdapterForMovies(apiService.getCrimeWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 8:
                        setAdapterForMovies(apiService.getDocumentaryWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 9:
                        setAdapterForMovies(apiService.getDramaWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 10:
                        setAdapterForMovies(apiService.getFamilyWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 11:
                        setAdapterForMovies(apiService.getFantasyWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 12:
                        setAdapterForMovies(apiService.getHistoryWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 13:
                        setAdapterForMovies(apiService.getHorrorWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 14:
                        setAdapterForMovies(apiService.getMusicWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 15:
                        setAdapterForMovies(apiService.getMysteryWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 16:
                        setAdapterForMovies(apiService.getRomanceWithPageNumber(String.valueOf(counter),sortBy));

                        break;

                    case 17:
                        setAdapterForMovies(apiService.getScienceFictionWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 18:
                        setAdapterForMovies(apiService.getTVMovieWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 19:
                        setAdapterForMovies(apiService.getThrillerWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 20:
                        setAdapterForMovies(apiService.getWarWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    case 21:
                        setAdapterForMovies(apiService.getWesternWithPageNumber(String.valueOf(counter),sortBy));
                        break;

                    default:
                        break;
                }
                break;


            default:
                break;
        }
    }

    /**
     * Shows the spinner, empties the current TV list and enqueues the request. Retrofit on Android
     * delivers these callbacks on the main thread, so they update views directly.
     */
    private void setAdapter(Call<ImageListTv> call) {
        progressSpinKitView.setVisibility(View.VISIBLE);
        // Clears the list the current adapter still holds; a successful response then swaps in a
        // new list and a new adapter.
        tvShows.clear();
        Log.e("debug_28121", "Action");

        // clone() gives a fresh Call, since a Retrofit Call can run only once; the passed Call
        // itself is never executed.
        call.clone().enqueue(new retrofit2.Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, Response<ImageListTv> response) {
                // Only 2xx responses are handled. Any other status leaves the spinner visible and
                // shows no new rows.
                if (response.isSuccessful()) {
                    progressSpinKitView.setVisibility(View.GONE);
                    if (prevOrPostPage) {
                        // Forward or reload: only the page count is refreshed, and currentPgage
                        // keeps the value getData() already stepped to. parseInt throws
                        // NumberFormatException on a non-numeric value.
                        totalPages = Integer.parseInt(response.body().getTotalPages());

                    } else {
                        // Going back, currentPgage is taken from the page the server reports,
                        // keeping it in step with what was returned.
                        currentPgage =Integer.parseInt(response.body().getCurrentPage());
                        totalPages = Integer.parseInt(response.body().getTotalPages());
                    }

                    Log.e("debug_28121", currentPgage + "   " + totalPages);

                    // The response list replaces tvShows, and a new adapter is set on every load.
                    tvShows = response.body().getImageItemTvShows();
                    viewAllAdapter2 = new ViewAllAdapter2(context, tvShows);
                    lvViewAll.setAdapter(viewAllAdapter2);
                    viewAllAdapter2.notifyDataSetChanged();

                    // Only a pull-to-refresh load stops the refresh indicator and resets the
                    // on-screen arrows to right shown, left hidden.
                    if (swipeRefreshLayoutViewAll.isRefreshing()) {
                        swipeRefreshLayoutViewAll.setRefreshing(false);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.INVISIBLE);
                    }
                    // Updates the menu arrows from currentPgage and totalPages. It dereferences
                    // menu, so the options menu must already exist.
                    recycling();
                }

            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {

                // Shows the network-error banner. The cast to Activity holds because onCreate sets
                // context to this activity.
                Sneaker.with((Activity) context).setTitle("Network Error, Check Internet Connection.").sneakError();
                // Reload lets the user retry the same page, and recycling() hides it again after
                // the next success. A failure that comes before onCreateOptionsMenu() has stored
                // the menu leaves pull-to-refresh as the retry.
                if (menu != null) menu.findItem(R.id.reload).setVisible(true);

            }
        });
    }


    /**
     * Movie counterpart of setAdapter(), using ImageItemList and ViewAllAdapter3. It does the same
     * spinner, page bookkeeping, adapter swap, refresh handling and menu update.
     */
    private void setAdapterForMovies(Call<ImageItemList> call) {
        progressSpinKitView.setVisibility(View.VISIBLE);
        movies.clear();
        call.clone().enqueue(new retrofit2.Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {
                if (response.isSuccessful()) {
                    progressSpinKitView.setVisibility(View.GONE);
                    if (prevOrPostPage) {
                        totalPages = Integer.parseInt(response.body().getTotalPages());

                    } else {
                        currentPgage =Integer.parseInt(response.body().getCurrentPage());
                        totalPages = Integer.parseInt(response.body().getTotalPages());
                    }

                    // The response list replaces movies; onItemClick later casts tapped rows to
                    // ImageItem.
                    movies = response.body().getImageItems();
                    viewAllAdapter = new ViewAllAdapter3(context, movies);
                    lvViewAll.setAdapter(viewAllAdapter);
                    viewAllAdapter.notifyDataSetChanged();

                    if (swipeRefreshLayoutViewAll.isRefreshing()) {
                        swipeRefreshLayoutViewAll.setRefreshing(false);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.INVISIBLE);
                    }
                    recycling();
                }

            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {

                Sneaker.with((Activity) context).setTitle("Network Error, Check Internet Connection.").sneakError();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The menu change is posted to the UI thread before the reload item is
                        // shown, once the menu exists.
                        if (menu != null) menu.findItem(R.id.reload).setVisible(true);
                    }
                });
            }
        });
    }

    /**
     * Animates the list back to row 0; the scroll listener then fades the button out once the
     * offset reaches 0.
     */
    @OnClick(R.id.ivGoTopMovies)
    public void ivGoTopMoviesClicked (View view) {
        lvViewAll.smoothScrollToPosition(0);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Pull-to-refresh re-fetches currentPgage in forward mode without stepping it, since setData()
     * skips getData()'s page move. The response then stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        setData(true);
    }

    /**
     * Serialises the tapped row with Gson into the ITEM_CLICKED extra and opens
     * ItemDetailsActivity. The intent is tagged "TvShows" or "Movies" under
     * ViewAllAdapter.TypeForActivityDetails, and the cast follows viewAllTypeTvOrMovie.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Gson gson = new Gson();
        // Any exception, such as a failed cast, is caught and ignored, so the tap opens nothing.
        try {

            switch (viewAllTypeTvOrMovie) {

                case "0":
                    // getItemAtPosition asks the adapter, so the row type matches whichever
                    // adapter the last response set.
                    ImageItemTvShow imageItemTvShow = (ImageItemTvShow) lvViewAll.getItemAtPosition(position);
                    // The anonymous TypeToken subclass captures the item type for Gson.
                    Type type = new TypeToken<ImageItemTvShow>() {
                    }.getType();
                    String json = gson.toJson(imageItemTvShow, type);
                    Intent intent = new Intent(context, ItemDetailsActivity.class);
                    intent.putExtra("ITEM_CLICKED", json);
                    intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "TvShows");
                    startActivity(intent);
                    break;

                case "1":
                    ImageItem imageItem = (ImageItem) lvViewAll.getItemAtPosition(position);
                    // Reuses the type, json and intent variables declared in case "0". All cases
                    // of a switch share one block scope, and plain assignment here does not need
                    // that case to have run.
                    type = new TypeToken<ImageItem>() {
                    }.getType();
                    json = gson.toJson(imageItem, type);
                    intent = new Intent(context, ItemDetailsActivity.class);
                    intent.putExtra("ITEM_CLICKED", json);
                    intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "Movies");
                    startActivity(intent);
                    break;

                default:
                    break;
            }


        } catch (Exception e) {
        }
    }


    /**
     * Enqueues the passed Call itself rather than a clone, so that Call cannot be enqueued again.
     * On success the item list is read from the body and dropped, so the screen does not change.
     */
    private void getAppropriateDataIntoListView(Call<ImageItemList> call) {
        call.enqueue(new retrofit2.Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {

                if (response.isSuccessful()) {
                    response.body().getImageItems();
                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {

                Sneaker.with((Activity) getApplicationContext()).setTitle("Network Error !!!").sneakError();

            }
        });
    }


    /**
     * Options menu kept from onCreateOptionsMenu(). recycling() and the failure handlers use it to
     * toggle reload and the page arrows, and it is null until that method runs.
     */
    private Menu menu;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflating. inflate fills this same object, so its items exist once the
        // method returns.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_left_right_arrows, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides reload, then sets prev/next visibility from currentPgage. The checks run in order and
     * the last match wins. Example: page 1 of 1 first shows next, then the last check hides it,
     * leaving only prev. Page 3 of 10 shows both.
     */
    private void recycling() {

        menu.findItem(R.id.reload).setVisible(false);

        if (currentPgage == 1) {
            menu.findItem(R.id.goPrevPage).setVisible(false);
            menu.findItem(R.id.goPostPage).setVisible(true);
        }

        if (currentPgage > 1) {

            menu.findItem(R.id.goPrevPage).setVisible(true);
            menu.findItem(R.id.goPostPage).setVisible(true);

        }

        // On the last page this overrides the earlier checks and hides next.
        if (currentPgage == totalPages) {
            menu.findItem(R.id.goPrevPage).setVisible(true);
            menu.findItem(R.id.goPostPage).setVisible(false);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Menu paging: each arrow sets the direction field and calls getData(), which steps
     * currentPgage and fetches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.reload:
                // Re-fetches currentPgage as it is; a success then hides reload again.
                setData(true);
                break;


            case R.id.goPrevPage:


                freezeToggling = true;
                // Set before getData(), whose step check reads this field, not the argument.
                // Example: page 3 of 10 requests page 2, and the response's current page becomes
                // currentPgage.
                prevOrPostPage = false;
                getData(false);
                break;

            case R.id.goPostPage:
                freezeToggling = true;
                // Example: page 3 of 10 requests page 4; the response updates only totalPages.
                prevOrPostPage = true;
                getData(true);
                break;

        }

        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }



    /**
     * This and the lifecycle overrides below only call the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
