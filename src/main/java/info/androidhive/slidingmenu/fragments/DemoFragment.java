/*
 * Shows the films or the TV shows of one person, chosen by the "index" argument: 0 inflates and
 * fills the movie list, 1 the TV-show list. onCreate reads the person from JSON in the default
 * shared preferences and keeps its id in personId, which both fetch calls and the favourites menu
 * use. The chosen section finds its views, sets up a vertical list and a swipe-to-refresh layout,
 * then fetches credits through Retrofit; a later swipe or the reload menu item runs the same fetch
 * again. A successful answer installs a new adapter and click listener and hides the reload item;
 * a failed one shows an error banner and reveals it. The heart item's icon comes from a query for
 * a stored PeopleItem and is toggled by addToFav; the remaining helpers fill carousels and
 * horizontal lists and record connection failures under NO_INTERNET_CONNECT.
 */
package info.androidhive.slidingmenu.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.activities_main.ViewAllActivity;
import info.androidhive.slidingmenu.adapters.CastsAdapterMovies;
import info.androidhive.slidingmenu.adapters.CastsAdapterTvShows;
import info.androidhive.slidingmenu.adapters.HorizontalAdapter;
import info.androidhive.slidingmenu.adapters.HorizontalAdapterTv;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters.ViewPagerAdapter;
import info.androidhive.slidingmenu.adapters.ViewPagerAdapterTv;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientCasts;
import info.androidhive.slidingmenu.client.RetroClientCastsTvShows;
import info.androidhive.slidingmenu.client.RetroClientGenerIds;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.CastItem;
import info.androidhive.slidingmenu.model.CastItemTvShow;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.model.ImageItemListCasts;
import info.androidhive.slidingmenu.model.ImageItemListCastsTvShows;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;
import info.androidhive.slidingmenu.others.Demo;
import info.androidhive.slidingmenu.others.DiscreteScrollViewOptions;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceCasts;
import info.androidhive.slidingmenu.service.ApiServiceCastsTvShows;
import info.androidhive.slidingmenu.service.ApiServiceGenereIds;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.setup.Setup;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for clicks, carousel item changes and swipe refreshes; onRefresh serves
 * both swipe layouts because only the section picked by index is ever set up.
 */
public class DemoFragment extends Fragment implements View.OnClickListener ,
        DiscreteScrollView.OnItemChangedListener ,SwipeRefreshLayout.OnRefreshListener{


    private static final String TAG = DemoFragment.class.getSimpleName();


    /**
     * The index goes into the arguments bundle so that it is still there when the system recreates
     * the fragment; 0 means movies and 1 means TV shows, and any other value leaves viewRoot null,
     * so onCreateView returns null and no section is set up.
     */
    public static DemoFragment newInstance(int index) {
        DemoFragment fragment = new DemoFragment();
        Bundle b = new Bundle();
        b.putInt("index", index);
        fragment.setArguments(b);
        return fragment;
    }

    public static final String TRAILER_POPULAR="TRAILER_POPULAR";
    public static final String TRAILER_TOP_RATED="TRAILER_TOP_RATED";
    public static final String TRAILER_NOW_PLAYING="TRAILER_NOW_PLAYING";
    public static final String TRAILER_UP_COMING="TRAILER_UP_COMING";
    /**
     * Title of the error banner shown by the carousel and horizontal-list helpers; onFail shows
     * its own, longer text.
     */
    public static final String NETWORK_ERROR="Network Error, Check Internet Con.";
    public static final String GENERE_IDS_EN="GENERE_IDS_EN";
    /**
     * Preference key that the getData and getDataTvShows helpers set to true on a failed call and
     * remove again on any answer.
     */
    private static final String NO_INTERNET_CONNECT = "NO_INTERNET_CONNECT";
    String[] titles={"Android","Beta","Cupcake","Donut","Eclair","Froyo","Gingerbread","Honeycomb","Ice Cream Sandwich" ,"Jelly Bean","KitKat","Lollipop","Marshmallow","Nougat","Oreo"};
    /**
     * Picks the section: read from the arguments in onCreate, read again in onViewCreatedFunc and
     * reloadFun, and used as stored by onRefresh.
     */
    int index=0;
    /**
     * Set to true by the list helpers on failure and to false on any answer.
     */
    boolean error=false;

    private FrameLayout fragmentContainer;
    DiscreteScrollView discScrollViewTvShows;
    List<ImageItem> listRecommen= new ArrayList<>();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * The Retrofit service fields are built when the fragment object is constructed, before
     * onCreate.
     */
    ApiServiceGenereIds apiServiceGenereIds= RetroClientGenerIds.getApiService();

    DiscreteScrollView itemPicker;
    ArrayList<ImageItem> itemsPopular;
    MultiSnapRecyclerView rvPopular;
    MultiSnapRecyclerView rvTopRatedMovies;
    MultiSnapRecyclerView rvUpcomingMovies;
    View viewRoot;
    Button btnRetryPopular;
    LinearLayout llPopular;
    Context context;
    public static final String ViewAllType="ViewAllType";
    public static final String ViewAllPopMovies="ViewAllPopMovies";
    public static final String ViewAllTopMovi="ViewAllTopMovi";
    public static final String ViewAllUpComingMovi="viewAllUpComingMovi";
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Stays null until getGenreIdsMovies gets a successful answer; a failure leaves it as it was.
     */
    ArrayList<GenereItem> genereItemsEn=null;
    /**
     * Replaced on every successful carousel answer, so it always wraps the latest list.
     */
    InfiniteScrollAdapter viewPagerAdapter;

    /**
     * Filled by getPassedPerson; stays null when the stored JSON is missing, and addToFav reads
     * its fields to build the favourite row.
     */
    PersonTvShow personTvShow ;
    /**
     * Each one is kept so the next successful answer can remove it before adding a fresh listener;
     * otherwise every reload would stack one more listener on the list.
     */
    RecyclerItemClickListener tvShowsClickListener, moviesClickListener;
    /**
     * Empty until getPassedPerson succeeds; used as the request parameter of both fetches and as
     * the bound value of the favourites query.
     */
    String personId="";

    MaterialSearchView materialSearchView;

    /**
     * Set by checkIfPersonAddedToFav; addToFav changes this item's icon after saving or deleting.
     */
    MenuItem menuItem;
    /**
     * Null until onCreateOptionsMenu runs; the fetch callbacks test it because an answer can
     * arrive before the menu exists.
     */
    Menu menu;

    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    ApiServiceCasts apiServiceCasts = RetroClientCasts.getApiService();
    View progressPopularSection ;
    //for Person
    RecyclerView rvMovies;
    RecyclerView rvTvShows;
    /**
     * Chooses between the border and the filled heart menu in onPrepaOptionsMenu; starts as true.
     */
    boolean flag=true;
    SpinKitView progressTvShows;
    SwipeRefreshLayout swipeRefreshLayoutTvShows;
    ApiServiceCastsTvShows apiServiceCastsTvShows= RetroClientCastsTvShows.getApiService();
    SpinKitView progressMovies;
    SwipeRefreshLayout swipeRefreshLayoutMovies;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts crash reporting for the host activity before anything else can fail.
        Fabric.with(getActivity() , new Crashlytics());
        // The activity is kept as context; onFail and addToFav cast it to Activity for the
        // banners.
        context =getActivity();
        // Without this call neither onCreateOptionsMenu nor onPrepareOptionsMenu would run, so the
        // heart and reload items would not appear.
        setHasOptionsMenu(true);
        // getArguments() holds a bundle only when the fragment was built through newInstance.
        index = getArguments().getInt("index", 0);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        // One editor is created here and shared by every list helper that writes
        // NO_INTERNET_CONNECT.
        editor= sharedPreferences.edit();
        // Runs last because it needs both sharedPreferences and context, which are set just above.
        getPassedPerson();
    }

    /**
     * Reads the person under the key "PERSON_ITEM_CLICKED " exactly as spelled, trailing space
     * included, so whoever stores it must use the same string. When the key is absent Gson returns
     * null for the null text, personTvShow.getId() throws, and the catch shows the exception
     * message in a dialog; malformed JSON ends in the same dialog. In both cases personId stays ""
     * and personTvShow keeps its old value, null on first use.
     */
    private void getPassedPerson() {
        Gson gson= new Gson();
        try {

            String json = sharedPreferences.getString("PERSON_ITEM_CLICKED ", null);
            Type type = new TypeToken<PersonTvShow>() {}.getType();
            personTvShow = gson.fromJson(json, type);
            personId = personTvShow.getId();
        }catch (Exception e)
        {
            new AlertDialog.Builder(context)
                    .setMessage(e.getMessage())
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Called from onPrepareOptionsMenu, so menu is set by then; it also stores the heart item in
     * menuItem for addToFav. No matching row gives the border icon and one or more give the filled
     * icon.
     */
    private void checkIfPersonAddedToFav() {
        List<PeopleItem> peopleItems=PeopleItem.findWithQuery(PeopleItem.class ,"Select * from PeopleItem where peopleId = ?",personId);
        Log.e("personIdDemoFragment" ,personId);
        menuItem=menu.findItem(R.id.addToFav);
        if (peopleItems.isEmpty())
        {
            menuItem.setIcon(R.mipmap.fav_border_white);
        }else
        {
            menuItem. setIcon(R.mipmap.fav);
        }
    }

    /**
     * Alternative source for personId taken from the host activity's intent; getStringExtra yields
     * null when the extra is absent.
     */
    private void getPassedPersonId() {
        personId=getActivity().getIntent().getStringExtra("PERSON_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only 0 and 1 inflate a layout; any other index returns whatever viewRoot already holds,
        // null on a new fragment.
        switch (index)
        {
            case 0:
                //Movies
                viewRoot = inflater.inflate(R.layout.fragment_movies__forperson, container, false);
                break;
            case 1:
                //TvShows
                viewRoot = inflater.inflate(R.layout.fragment_tv_shows_for_person, container, false);
                break;
        }
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreatedFunc(view, savedInstanceState);
    }

    private void onViewCreatedFunc(View view, Bundle savedInstanceState) {

        // The index is read again from the arguments so that the section matches the layout
        // inflated in onCreateView.
        index = getArguments().getInt("index", 0);
        switch (index) {
            case 0:
               sectionMovies();//Movies
                break;
            case 1:
               sectionTvShows();
                break;
        }

    }

    /**
     * The order matters: views are found first, then the refresh listener and layout manager are
     * set, and only then is the fetch started, so that its callbacks find every view ready.
     */
    private void sectionTvShows() {
        progressTvShows= (SpinKitView) viewRoot.findViewById(R.id.progressTvShows);
        rvTvShows= (RecyclerView) viewRoot.findViewById(R.id.rvTvShows);
        swipeRefreshLayoutTvShows=viewRoot.findViewById(R.id.swipeRefreshLayoutTvShows);
        // Setup applies its colour scheme to the refresh spinner.
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayoutTvShows);
        swipeRefreshLayoutTvShows.setOnRefreshListener(this);
        // rvTvShows is declared as RecyclerView, so this resolves to the public vertical overload,
        // not the horizontal MultiSnapRecyclerView one.
        rvTvShows=setupRecyclerView(rvTvShows);
        fetchTvShows();
    }

    /**
     * Runs asynchronously; Retrofit delivers both callbacks on the main thread on Android, so they
     * may touch the views directly. It is called by sectionTvShows, reloadFun and onRefresh.
     */
    private void fetchTvShows() {
        Log.e(TAG ,personId);
        apiServiceCastsTvShows.getTvShowsForPerson(personId).enqueue(new Callback<ImageItemListCastsTvShows>() {
            @Override
            public void onResponse(Call<ImageItemListCastsTvShows> call, Response<ImageItemListCastsTvShows> response) {
                // A successful status replaces the adapter with a new one over the fresh list
                // instead of updating the old adapter.
                if (response.isSuccessful())
                {
                    progressTvShows.setVisibility(View.GONE);
                    ArrayList<CastItemTvShow> castItems= response.body().getCastItems();
                     rvTvShows.setAdapter(new CastsAdapterTvShows(context,castItems));

                    // The spinner only turns when a swipe started the load, so it is stopped only
                    // in that case.
                    if (swipeRefreshLayoutTvShows.isRefreshing())
                        swipeRefreshLayoutTvShows.setRefreshing(false);

                    // A good answer hides the reload item that onFail may have shown earlier.
                    if (menu!=null)
                        menu.findItem(R.id.reload).setVisible(false);

                    // The listener of an earlier answer goes, with the list that it holds.
                    rvTvShows.removeOnItemTouchListener(tvShowsClickListener);
                    // The new listener captures castItems from this answer, so a position points
                    // into the list the adapter above displays; tapping the third row gives
                    // position 2 and castItems.get(2).
                    rvTvShows.addOnItemTouchListener(tvShowsClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            CastItemTvShow castItem= castItems.get(position);

                            // The cast credit is copied field by field into an ImageItemTvShow,
                            // the shape that the details screen reads from the "ITEM_CLICKED"
                            // JSON; "TvShows" tells it which type to parse.
                            ImageItemTvShow imageItem = new ImageItemTvShow();
                            imageItem.setBackdrop_path(castItem.getBackdrop_path());
                            imageItem.setGenre_ids(castItem.getGenre_ids());
                            imageItem.setOriginal_language(castItem.getOriginal_language());
                            imageItem.setOverview(castItem.getOverview());
                            imageItem.setOriginal_name(castItem.getOriginal_name());
                            imageItem.setVote_average(castItem.getVote_average());
                            imageItem.setVote_count(castItem.getVote_count());
                            imageItem.setFirst_air_date(castItem.getFirst_air_date());
                            imageItem.setPoster_path(castItem.getPoster_path());
                            imageItem.setPopularity(castItem.getPopularity());
                            imageItem.setId(castItem.getId());

                            Gson gson= new Gson();
                            Type type = new TypeToken<ImageItemTvShow>() {}.getType();
                            String json = gson.toJson(imageItem , type);

                            Intent intent = new Intent(context, ItemDetailsActivity.class);
                            intent.putExtra("ITEM_CLICKED" , json);
                            intent.putExtra(ViewAllAdapter.TypeForActivityDetails , "TvShows");
                            context.startActivity(intent);

                        }
                    }));

                }else
                {
                    // An HTTP error status is handled as a failed connection: the refresh
                    // indicator stops, and the error banner and the reload item show.
                    Log.e("Error384" ,"error");
                    // The exception only carries the status, e.g. "HTTP 404"; the onFailure below
                    // does not read it, so an error status and a lost connection end the same way.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<ImageItemListCastsTvShows> call, Throwable t) {


                // Covers both real connection failures and error statuses passed from onResponse.
                if (swipeRefreshLayoutTvShows.isRefreshing())
                    swipeRefreshLayoutTvShows.setRefreshing(false);


                // Shows the banner and the reload item after the spinner has stopped.
                onFail();
            }
        });

    }

    /**
     * Mirrors sectionTvShows for the movie layout: views first, then refresh listener and vertical
     * layout, then fetchMovies.
     */
    private void sectionMovies() {
        Log.e("Item292" ,"Section Movies");
        //rvMovies , swipeRefreshLayoutMovies ,progressMovies
        progressMovies= (SpinKitView) viewRoot.findViewById(R.id.progressMovies);
        rvMovies= (RecyclerView) viewRoot.findViewById(R.id.rvMovies);
        swipeRefreshLayoutMovies=viewRoot.findViewById(R.id.swipeRefreshLayoutMovies);

        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayoutMovies);
        swipeRefreshLayoutMovies.setOnRefreshListener(this);
        rvMovies=setupRecyclerView(rvMovies);
        fetchMovies();

    }

    /**
     * Same flow as fetchTvShows with movie models: the clicked credit becomes an ImageItem with
     * original_title and release_date, sent with the type "Movies".
     */
    private void fetchMovies() {

        apiServiceCasts.getMoviesForPerson(personId).enqueue(new Callback<ImageItemListCasts>() {
            @Override
            public void onResponse(Call<ImageItemListCasts> call, Response<ImageItemListCasts> response) {
                if (response.isSuccessful())
                {
                    progressMovies.setVisibility(View.GONE);
                    ArrayList<CastItem> castItems= response.body().getCastItems();
                    rvMovies.setAdapter(new CastsAdapterMovies(context,castItems));

                    if (swipeRefreshLayoutMovies.isRefreshing())
                        swipeRefreshLayoutMovies.setRefreshing(false);

                    if (menu!=null)
                        menu.findItem(R.id.reload).setVisible(false);
                    //item clicked
                    rvMovies.removeOnItemTouchListener(moviesClickListener);
                    // As with the TV list, the listener reads from this answer's castItems,
                    // keeping positions in step with the new adapter.
                    rvMovies.addOnItemTouchListener(moviesClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            CastItem castItem= castItems.get(position);

                            ImageItem imageItem = new ImageItem();
                            imageItem.setBackdrop_path(castItem.getBackdrop_path());
                            imageItem.setGenre_ids(castItem.getGenre_ids());
                            imageItem.setOriginal_language(castItem.getOriginal_language());
                            imageItem.setOverview(castItem.getOverview());
                            imageItem.setOriginal_title(castItem.getOriginal_title());
                            imageItem.setVote_average(castItem.getVote_average());
                            imageItem.setVote_count(castItem.getVote_count());
                            imageItem.setRelease_date(castItem.getRelease_date());
                            imageItem.setPoster_path(castItem.getPoster_path());
                            imageItem.setPopularity(castItem.getPopularity());
                            imageItem.setId(castItem.getId());

                            Gson gson= new Gson();
                            Type type = new TypeToken<ImageItem>() {}.getType();
                            String json = gson.toJson(imageItem , type);

                            Intent intent = new Intent(context, ItemDetailsActivity.class);
                            intent.putExtra("ITEM_CLICKED" , json);
                            intent.putExtra(ViewAllAdapter.TypeForActivityDetails , "Movies");
                            context.startActivity(intent);
                        }
                    }));
                }else
                {
                    Log.e("Error384" ,"error");
                    // An error status goes through the same failure path as a lost connection.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<ImageItemListCasts> call, Throwable t) {
                if (swipeRefreshLayoutMovies.isRefreshing())
                    swipeRefreshLayoutMovies.setRefreshing(false);

                onFail();
            }
        });
    }

    /**
     * Shared failure path of both fetches; showing the reload item lets the user retry through
     * reloadFun without swiping.
     */
    private void onFail() {

        // context holds the activity set in onCreate, so the cast matches what Sneaker needs.
        Sneaker.with((Activity) context)
                .setTitle("Network Error, Check Internet Connection.")
                .sneakError();

        if (menu!=null)
            menu.findItem(R.id.reload).setVisible(true);

    }

    /**
     * Vertical, non-reversed layout; setHasFixedSize tells the list that its own size does not
     * change with the adapter's contents. The same instance is returned so calls can be chained in
     * an assignment.
     */
    public RecyclerView setupRecyclerView(RecyclerView recyclerView)
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        return recyclerView;
    }

    /**
     * True when an active network exists and is connected or in the middle of connecting; no
     * active network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            return true;
        } else
            return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The heart toggles the favourite and reload re-runs the fetch of the current section;
        // both cases still fall through to the super call.
        switch (item.getItemId())
        {
            case R.id.addToFav:
                addToFav();
                break;

            case R.id.reload:
                reloadFun();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads the index from the arguments so the reload targets the section that was inflated.
     */
    private void reloadFun() {
        index = getArguments().getInt("index", 0);
        switch (index) {
            case 0:
                fetchMovies();//Movies
                break;
            case 1:
                //TvShows
                fetchTvShows();
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_heart_border, menu);
        this.menu = menu;


    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        this.menu = menu;

        checkIfPersonAddedToFav();

    }

    /**
     * Clears the given menu and inflates either the border or the filled heart menu into the
     * stored one, depending on flag.
     */
    private void onPrepaOptionsMenu(Menu menu) {
        if (flag) {

            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_heart_border, this.menu);
        } else {
            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_heart_filled, this.menu);
        }
    }

    /**
     * Toggles the favourite: with no matching row it builds one from personTvShow and saves it,
     * otherwise it deletes the first match. menuItem was set in checkIfPersonAddedToFav, which
     * runs before the menu is shown, so it is present when the item can be tapped.
     */
    private void addToFav()
    {
        List<PeopleItem> peopleItems=PeopleItem.findWithQuery(PeopleItem.class ,"Select * from PeopleItem where peopleId = ?",personId);

        if (peopleItems.isEmpty())
        {
            PeopleItem peopleItem = new PeopleItem();
            // The stored id comes from personTvShow, the same object personId was read from, so
            // the next query finds this row.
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
            menuItem. setIcon(R.mipmap.fav);
        }else
        {
            // Only the first matching row is deleted; any further duplicates would keep the icon
            // filled on the next check.
            PeopleItem peopleItem =peopleItems.get(0);

             peopleItem.delete();
            menuItem. setIcon(R.mipmap.fav_border_white);
            Sneaker.with((Activity) context)
                    .setTitle("Deleted Success")
                    .sneakSuccess();
        }
    }

    /**
     * Loads the English genre list into genereItemsEn; a failure or an error status changes
     * nothing.
     */
    private void getGenreIdsMovies() {

        apiServiceGenereIds.getGenereMoviesEn().enqueue(new Callback<GenereItemList>() {
            @Override
            public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {
                if (response.isSuccessful())
                {
                    genereItemsEn =response.body().getGenereItems();
                }
            }

            @Override
            public void onFailure(Call<GenereItemList> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // a successful voice search result is swallowed here
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }
    /**
     * Takes the ninth Demo constant, inflates its layout into the tab container and lets it
     * configure the tab strip. Needs getView() to be non-null, so it can only run after
     * onCreateView, and the pager starts with an empty FragmentPagerItems list.
     */
    private void initFragmentVideoSongs() {

        Demo demo= Demo.values()[8];

        ViewGroup tab= (ViewGroup) getView().findViewById(R.id.tab);
        tab.addView(LayoutInflater.from(getActivity()).inflate(demo.layoutResId, tab, false));

        ViewPager viewPager= (ViewPager) getView().findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab= (SmartTabLayout) getView().findViewById(R.id.viewpagertab);
        demo.setup(viewPagerTab);

        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getActivity().getSupportFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
    }


    /**
     * Fills a carousel: the list is wrapped in InfiniteScrollAdapter and set on the given picker.
     * An error status leaves the old adapter in place with no banner; only a failed call shows
     * one.
     */
    private void getData(Call<ImageItemList> call, DiscreteScrollView itemPicker) {

        call.enqueue(new Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {
                if (response.isSuccessful())
                {
                    viewPagerAdapter=
                            InfiniteScrollAdapter.wrap(new ViewPagerAdapter(response.body().getImageItems() ));

                    itemPicker.setAdapter(viewPagerAdapter);

                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {

                Sneaker.with(getActivity())
                        .setTitle(NETWORK_ERROR)
                        .sneakError();

            }
        });

    }
    /**
     * TV-show version of the carousel loader; same handling of errors and failures as getData
     * above.
     */
    private void getDataTvShows(Call<ImageListTv> call, DiscreteScrollView itemPicker) {

        call.enqueue(new Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, Response<ImageListTv> response) {
                if (response.isSuccessful())
                {
                    Log.e("respo201" ,response.toString());
                    viewPagerAdapter=
                            InfiniteScrollAdapter.wrap(new ViewPagerAdapterTv(response.body().getImageItemTvShows() ));

                    itemPicker.setAdapter(viewPagerAdapter);
                }
            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {
                Sneaker.with(getActivity())
                        .setTitle(NETWORK_ERROR)
                        .sneakError();
            }
        });

    }



    /**
     * Horizontal carousel whose item-change events come to this fragment; items away from the
     * centre shrink down to 80% of full size, as set by setMinScale(0.8f).
     */
    private void initDiscreteScrollView(DiscreteScrollView itemPicker) {

        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.addOnItemChangedListener(this);
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }



    /**
     * Needs the fragment's view to contain search_view, so it can only run after onCreateView.
     */
    private void initSectionSearch() {
        materialSearchView = (MaterialSearchView)getView().findViewById(R.id. search_view);
        setupMaterialSearchView(materialSearchView);
    }


    private void setupMaterialSearchView(MaterialSearchView searchView) {

        // Turns on the voice button; the query and open/close callbacks registered below take no
        // action.
        searchView.setVoiceSearch(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    /**
     * Horizontal counterpart of setupRecyclerView; overload resolution picks it when the
     * argument's static type is MultiSnapRecyclerView.
     */
    private MultiSnapRecyclerView setupRecyclerView(MultiSnapRecyclerView multiSnapRecyclerView) {
        LinearLayoutManager firstManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        multiSnapRecyclerView.setLayoutManager(firstManager);
        multiSnapRecyclerView.setHasFixedSize(true);
        return multiSnapRecyclerView;
    }


    private void loadPage() {

    }

    public void refresh() {
        // The local index shadows the field; with index 0 nothing scrolls, otherwise the list
        // scrolls smoothly to the top when recyclerView has been set.
        int index = getArguments().getInt("index", 0);
        if (index > 0 && recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * The fade-in runs only when fragmentContainer has been set; the fade-out below follows the
     * same rule.
     */
    public void willBeDisplayed() {
        if (fragmentContainer != null) {
            Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            fragmentContainer.startAnimation(fadeIn);
        }
    }

    public void willBeHidden() {
        if (fragmentContainer != null) {
            Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            fragmentContainer.startAnimation(fadeOut);
        }
    }



    /**
     * Every answer, even an error status, hides the progress view, removes NO_INTERNET_CONNECT,
     * clears error and re-syncs the menu; only a successful status installs a HorizontalAdapter. A
     * failure shows the banner, shows the progress view again, sets error and stores
     * NO_INTERNET_CONNECT as true.
     */
    private void getData(MultiSnapRecyclerView recyclerView, Call<ImageItemList> call, View progressLayout, View btnRetry) {
        call.enqueue(new Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {
                progressLayout.setVisibility(View.GONE);

                editor.remove(NO_INTERNET_CONNECT);
                editor.apply();
                editor.commit();
                error=false;
                // Runs checkIfPersonAddedToFav through the stored menu, so the heart icon is
                // refreshed after each answer.
                onPrepareOptionsMenu(menu);

                if (response.isSuccessful()) {
                    recyclerView.setAdapter(new HorizontalAdapter(response.body().getImageItems()));
                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {


                Sneaker.with(getActivity())
                        .setTitle(NETWORK_ERROR)
                        .sneakError();

                progressLayout.setVisibility(View.VISIBLE);
                error=true;
                onPrepareOptionsMenu(menu);

                editor.putBoolean(NO_INTERNET_CONNECT ,true);
                editor.apply();
            }
        });
    }

    private void showDialog(String s) {

        new AlertDialog.Builder(getActivity())
                .setMessage(s)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

    }

    /**
     * Same as the getData above, for callers that have no retry view to pass.
     */
    private void getData(MultiSnapRecyclerView recyclerView, Call<ImageItemList> call, View progressLayout) {
        call.enqueue(new Callback<ImageItemList>() {
            @Override
            public void onResponse(Call<ImageItemList> call, Response<ImageItemList> response) {
                progressLayout.setVisibility(View.GONE);

                editor.remove(NO_INTERNET_CONNECT);
                editor.apply();
                editor.commit();
                error=false;
                onPrepareOptionsMenu(menu);

                if (response.isSuccessful()) {
                    recyclerView.setAdapter(new HorizontalAdapter(response.body().getImageItems()));
                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {


                Sneaker.with(getActivity())
                        .setTitle(NETWORK_ERROR)
                        .sneakError();

                progressLayout.setVisibility(View.VISIBLE);

                error=true;
                onPrepareOptionsMenu(menu);

                editor.putBoolean(NO_INTERNET_CONNECT ,true);
                editor.apply();
            }
        });
    }

    /**
     * Unlike the getData helpers, the progress view is hidden only on a successful status, so an
     * error status leaves it showing while the failure flag is still cleared.
     */
    private void getDataTvShows(MultiSnapRecyclerView recyclerView, Call<ImageListTv> call, View progressLayout) {
        call.enqueue(new Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, Response<ImageListTv> response) {


                editor.remove(NO_INTERNET_CONNECT);
                editor.apply();
                editor.commit();
                error=false;
                onPrepareOptionsMenu(menu);
                Log.e(TAG ,"success");
                if (response.isSuccessful()) {

                    ArrayList<ImageItemTvShow> tvShows=response.body().getImageItemTvShows();
                    progressLayout.setVisibility(View.GONE);
                    HorizontalAdapterTv adapter=new HorizontalAdapterTv(tvShows);
                    recyclerView.setAdapter(adapter );
                    // The adapter is fresh, so this only asks the list to bind the rows it already
                    // has.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {

                Sneaker.with(getActivity())
                        .setTitle(NETWORK_ERROR)
                        .sneakError();

                progressLayout.setVisibility(View.VISIBLE);
                error=true;
                onPrepareOptionsMenu(menu);

                editor.putBoolean(NO_INTERNET_CONNECT ,true);
                editor.apply();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(),ViewAllActivity.class);
        switch (v.getId())
        {
        }
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    //Refresh
    @Override
    public void onRefresh() {
        switch (index)
        {
            case 0:
                fetchMovies();
                break;
            case 1:
                fetchTvShows();
                break;
        }
    }



    /**
     * Inner, non-static class, so each instance holds a reference to the fragment; it keeps paging
     * settings and its own Retrofit service.
     */
    public class MockServer {

        private int pageNumber = 0;
        private int pageSize = 0;
        private int pageCount = 0;
        private String MODE="";
        ApiService apiService;
        public MockServer(int pageSize, int pageCount,String mode) {
            this.pageSize = pageSize;
            this.pageCount = pageCount;
            this.MODE = mode;

            apiService = RetroClient.getApiService();
        }

       private void searchforMode ()
        {
            switch (MODE)
            {
                case TRAILER_POPULAR:

                    break;

            }

        }

        /**
         * True once pageNumber equals pageCount; with a pageCount of 0 it is true from the start,
         * since pageNumber begins at 0.
         */
        public boolean lastPageReached() {
            return pageNumber == pageCount;
        }

        /**
         * The list is created with pageSize as its initial capacity and returned without elements.
         */
        private ArrayList<ImageItem> createPage() {
            ArrayList<ImageItem> imageItems = new ArrayList<>(pageSize);

            for (int i = 0; i < pageSize; i++) {


            }

            return imageItems;
        }

        /**
         * Blocks the calling thread for 3000 ms, so it must not run on the main thread.
         */
        private void doFakeWork() {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so that code further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }

    }




}
