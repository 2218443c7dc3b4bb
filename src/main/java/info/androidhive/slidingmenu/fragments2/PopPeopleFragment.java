/*
 * Shows a paged grid of popular people loaded through a Retrofit service, with toolbar arrows to
 * step between pages and pull-to-refresh to reload. onViewCreated first wires the refresh layout
 * and the go-to-top button, then requests the first page. Each successful response builds a new
 * GridAdapterPopPeople for the grid and copies the server's current page and page count into
 * currentPgage and totalOfPages. The arrow items call toggleToAnotherPage, which moves
 * currentPgage before sending its request, moves it back if the request fails, and calls recycling
 * on success to update the arrows. onRefresh reuses these paths, with freezeToggling set to false
 * so the page on screen is reloaded instead of advanced.
 */
package info.androidhive.slidingmenu.fragments2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.github.ybq.android.spinkit.SpinKitView;
import com.irozon.sneaker.Sneaker;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import info.androidhive.slidingmenu.activities_main.ViewAllActivity;
import info.androidhive.slidingmenu.adapters.GridAdapterPopPeople;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientCasts;
import info.androidhive.slidingmenu.client.RetroClientGenerIds;
import info.androidhive.slidingmenu.client.RetroClientPopPeople;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.PeopleList;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.model.PopPeopleItem;
import info.androidhive.slidingmenu.others.DiscreteScrollViewOptions;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceCasts;
import info.androidhive.slidingmenu.service.ApiServiceGenereIds;
import info.androidhive.slidingmenu.service.ApiServicePopPeoples;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.setup.Setup;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopPeopleFragment  extends Fragment implements View.OnClickListener,
        DiscreteScrollView.OnItemChangedListener,
        SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.gridViewPeoples)
    GridView gridViewPeoples;
    @BindView(R.id.swipeRefreshLayoutPeoples)
    SwipeRefreshLayout swipeRefreshLayoutPeoples;
    @BindView(R.id.SpinKitView)
    View progress;

    private FrameLayout fragmentContainer;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    MultiSnapRecyclerView rvPopular;
    MultiSnapRecyclerView rvTopRatedMovies;
    MultiSnapRecyclerView rvUpcomingMovies;
    RecyclerView rvTvShows;
    Button btnRetryPopular;

    SpinKitView progressMovies;
    SpinKitView progressTvShows;
    LinearLayout llPopular;
    DiscreteScrollView itemPicker;
    DiscreteScrollView discScrollViewTvShows;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    MaterialSearchView materialSearchView;
    View progressPopularSection;
    ArrayList<ImageItem> itemsPopular;

    Context context;
    View viewRoot;
    MenuItem menuItem;
    public static final String NETWORK_ERROR = "Network Error, Check Internet Con.";


    private static final String TAG = PopPeopleFragment.class.getSimpleName();

    public static final String TRAILER_POPULAR = "TRAILER_POPULAR";
    public static final String TRAILER_NOW_PLAYING = "TRAILER_NOW_PLAYING";
    public static final String TRAILER_UP_COMING = "TRAILER_UP_COMING";
    public static final String TRAILER_TOP_RATED = "TRAILER_TOP_RATED";

    public static final String ViewAllType = "ViewAllType";
    public static final String ViewAllPopMovies = "ViewAllPopMovies";
    public static final String ViewAllTopMovi = "ViewAllTopMovi";
    public static final String ViewAllUpComingMovi = "viewAllUpComingMovi";

    @BindView(R.id.imageViewGoToTop) ImageView btnGoTopMovies;
    private static final String NO_INTERNET_CONNECT = "NO_INTERNET_CONNECT";


    GridAdapterPopPeople gridAdapterPopPeople;
    String[] titles = {"Android", "Beta", "Cupcake", "Donut", "Eclair", "Froyo",
            "Gingerbread", "Honeycomb", "Ice Cream Sandwich",

            "Jelly Bean", "KitKat", "Lollipop", "Marshmallow", "Nougat", "Oreo"};
    int index = 0;

    boolean error = false;

    PersonTvShow personTvShow;
    InfiniteScrollAdapter viewPagerAdapter;
    RecyclerView rvMovies;
    /**
     * Page count from the last successful response. It stays 0 until the first response arrives,
     * so the forward guard in toggleToAnotherPage cannot step before then (1 < 0 is false).
     */
    int totalOfPages;
    /**
     * Direction of the last page toggle, true for next and false for previous; onRefresh replays
     * it so a reload goes through the same branch.
     */
    boolean prevOrPostPage;

    List<ImageItem> listRecommen = new ArrayList<>();

    ApiServiceGenereIds apiServiceGenereIds = RetroClientGenerIds.getApiService();

    public static final String GENERE_IDS_EN = "GENERE_IDS_EN";
    ArrayList<GenereItem> genereItemsEn=null;
    String personId="";


    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows= RetroClientTvShows.getApiService();
    ApiServiceCasts apiServiceCasts= RetroClientCasts.getApiService();
    boolean flag = true;
    private ArrayList<String> data = new ArrayList<>();

    /**
     * Builds a new fragment with no arguments attached to it.
     */
    public static PopPeopleFragment newInstance(String title) {
        PopPeopleFragment f = new PopPeopleFragment();
        Bundle bundle = new Bundle();
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics reporting through Fabric against the hosting activity.
        Fabric.with(getActivity(), new Crashlytics());

        // The network callbacks cast this back to Activity for Sneaker, so it must hold the
        // hosting activity.
        this.context = getActivity();
        // Without this, onCreateOptionsMenu would not run, this.menu would stay unset, and
        // recycling would have no arrow items to show or hide.
        setHasOptionsMenu(true);
        setMenuVisibility(true);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.fragment_pop_peoples, container, false);

        // Binding must happen before onViewCreated calls initViews, which uses
        // swipeRefreshLayoutPeoples, gridViewPeoples and btnGoTopMovies.
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews runs first so the refresh listener and the go-to-top handler are attached
        // before the first page is requested.
        initViews();
        fetchPopularPeoplesActors();
    }



    // When false (pull-to-refresh), the current page is reloaded instead of moving to another page
    boolean freezeToggling = true;
    /**
     * Retrofit service for popular people, used both for the first unnumbered request and for
     * numbered page requests.
     */
    ApiServicePopPeoples apiServicePopPeoples = RetroClientPopPeople.getApiService();

    /**
     * Requests the default page without a page number; it runs on first display and on a refresh
     * while currentPgage is 1. Unlike toggleToAnotherPage it never calls recycling, so the arrows
     * keep the visibility they had when the menu was inflated.
     */
    private void fetchPopularPeoplesActors() {
        apiServicePopPeoples.getPopularPeoples()
                .enqueue(new Callback<PeopleList>() {
            @Override
            public void onResponse(@NonNull Call<PeopleList> call, @NonNull Response<PeopleList> response) {
                if (response.isSuccessful()) {
                    // The server sends page numbers as strings, so they are parsed here; a
                    // non-numeric value would throw NumberFormatException inside the callback.
                    currentPgage = Integer.parseInt(response.body().getCurrentPage());
                    totalOfPages = Integer.parseInt(response.body().getTotalPages());

                    progress.setVisibility(View.GONE);

                    ArrayList<PopPeopleItem> popTvShowItems =
                            response.body().getImageItemTvShows();

                    // Ends the pull-to-refresh indicator only when the request came from a pull.
                    if (swipeRefreshLayoutPeoples.isRefreshing()) {
                        swipeRefreshLayoutPeoples.setRefreshing(false);
                    }

                    // A new adapter per response replaces the old one instead of adding to it, so
                    // the grid only ever shows the items of one page.
                    gridAdapterPopPeople =
                            new GridAdapterPopPeople(context, R.layout.grid_item_pop_people, popTvShowItems);
                    gridViewPeoples.setAdapter(gridAdapterPopPeople);
                    gridAdapterPopPeople.notifyDataSetChanged();

                    gridViewPeoples.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<PeopleList> call, Throwable t) {

                Sneaker.with(((Activity) context))
                        .setTitle("Network Error, Check Internet Connection.")
                        .sneakError();

                if(swipeRefreshLayoutPeoples.isRefreshing()) {
                    swipeRefreshLayoutPeoples.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Registers this fragment as the refresh listener and as the go-to-top click handler, and
     * passes the grid and that button to Setup's scroll-listener helper.
     */
    private void initViews() {

        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayoutPeoples);
        swipeRefreshLayoutPeoples.setOnRefreshListener(this);

        Setup.getInstance(context).setOnScrollChangeListenerForListView(gridViewPeoples, btnGoTopMovies);

        btnGoTopMovies.setOnClickListener(this);
    }

    /**
     * Gives the view a vertical linear layout with fixed size and returns the same instance, so
     * the call can be chained.
     */
    public RecyclerView setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result with request code 9999 and RESULT_OK is taken here and does nothing; every
        // other result goes to the superclass.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both arrows set freezeToggling to true before toggling, so an arrow press always moves a
        // page when the bounds allow it; other items only reach the superclass call.
        switch (item.getItemId()) {
            case R.id.goPrevPage:
                freezeToggling = true;
                toggleToAnotherPage(false);
                break;

            case R.id.goPostPage:
                freezeToggling = true;
                toggleToAnotherPage(true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    Menu menu;

    /**
     * One-based page shown in the grid. It starts at 1, is stepped before a toggle request, is
     * restored if that request fails, and is overwritten by each successful response.
     */
    int currentPgage = 1;

    /**
     * Steps currentPgage in the given direction when the guard allows, requests that page, and
     * reloads the grid from the response. Example: on page 3 of 10 with freezeToggling true, next
     * moves to 4 and requests 4, and a failure moves it back to 3. On page 10 of 10 the guard
     * fails, so page 10 is requested again. With freezeToggling false, as set by onRefresh, page 3
     * is simply reloaded.
     */
    private void toggleToAnotherPage(final boolean prevOrPostPage) {
        this.prevOrPostPage = prevOrPostPage;
        if(prevOrPostPage) {

            // Steps forward only while 1 <= currentPgage < totalOfPages and freezeToggling is
            // true. pageChanged is final so the failure callback can undo exactly the step that
            // was taken.
            final boolean pageChanged = currentPgage < totalOfPages && currentPgage>=1 && freezeToggling;
            if(pageChanged) {
                ++currentPgage;
            }

            // The service takes the page number as a string.
            apiServicePopPeoples.getPopularPeoplesWithPageNumber(String.valueOf(currentPgage))
                    .enqueue(new Callback<PeopleList>() {
                        @Override
                        public void onResponse(@NonNull Call<PeopleList> call, @NonNull Response<PeopleList> response) {
                            if (response.isSuccessful()) {

                                // The page number the server returns replaces the local step, so
                                // currentPgage follows the page that was actually delivered.
                                currentPgage = Integer.parseInt(response.body().getCurrentPage());
                                totalOfPages = Integer.parseInt(response.body().getTotalPages());

                                progress.setVisibility(View.GONE);

                                ArrayList<PopPeopleItem> popTvShowItems =
                                        response.body().getImageItemTvShows();

                                if (swipeRefreshLayoutPeoples.isRefreshing()) {
                                    swipeRefreshLayoutPeoples.setRefreshing(false);
                                }

                                gridAdapterPopPeople =
                                        new GridAdapterPopPeople(context, R.layout.grid_item_pop_people, popTvShowItems);
                                gridViewPeoples.setAdapter(gridAdapterPopPeople);
                                gridAdapterPopPeople.notifyDataSetChanged();

                                gridViewPeoples.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                    }
                                });

                                // Runs after currentPgage and totalOfPages are updated, so the
                                // arrows match the page that was just loaded.
                                recycling();
                            }
                        }

                        @Override
                        public void onFailure(Call<PeopleList> call, Throwable t) {

                            Sneaker.with(((Activity) context))
                                    .setTitle("Network Error, Check Internet Connection.")
                                    .sneakError();
                            if (swipeRefreshLayoutPeoples.isRefreshing()) {
                                swipeRefreshLayoutPeoples.setRefreshing(false);
                            }
                            // Undo the page step taken before the request
                            if (pageChanged) {
                                --currentPgage;
                            }
                        }
                    });

        } else {
            // Steps back only while 1 < currentPgage <= totalOfPages and freezeToggling is true.
            // On page 1 no step is taken and page 1 is requested again; on page 2 the request is
            // for page 1.
            final boolean pageChanged = currentPgage>1 && currentPgage<=totalOfPages && freezeToggling;
            if(pageChanged) {
                --currentPgage;
            }

            apiServicePopPeoples.getPopularPeoplesWithPageNumber(String.valueOf(currentPgage))
                    .enqueue(new Callback<PeopleList>() {
                        @Override
                        public void onResponse(@NonNull Call<PeopleList> call, @NonNull Response<PeopleList> response) {
                            if (response.isSuccessful()) {

                                // As in the forward branch, the server's page number wins over the
                                // local step.
                                currentPgage = Integer.parseInt(response.body().getCurrentPage());
                                totalOfPages = Integer.parseInt(response.body().getTotalPages());

                                progress.setVisibility(View.GONE);

                                ArrayList<PopPeopleItem> popTvShowItems =
                                        response.body().getImageItemTvShows();

                                if (swipeRefreshLayoutPeoples.isRefreshing()) {
                                    swipeRefreshLayoutPeoples.setRefreshing(false);
                                }

                                gridAdapterPopPeople =
                                        new GridAdapterPopPeople(context, R.layout.grid_item_pop_people, popTvShowItems);
                                gridViewPeoples.setAdapter(gridAdapterPopPeople);
                                gridAdapterPopPeople.notifyDataSetChanged();

                                gridViewPeoples.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                    }
                                });

                                // Updates the arrows for the new page, as in the forward branch.
                                recycling();
                            }
                            }

                        @Override
                        public void onFailure(Call<PeopleList> call, Throwable t) {

                            Sneaker.with(((Activity) context))
                                    .setTitle("Network Error, Check Internet Connection.")
                                    .sneakError();
                            if (swipeRefreshLayoutPeoples.isRefreshing()) {
                                swipeRefreshLayoutPeoples.setRefreshing(false);
                            }
                            // Undo the page step taken before the request
                            if (pageChanged) {
                                ++currentPgage;
                            }

                        }
                    });
        }
    }

    // Shows or hides the previous/next page arrows according to the current page
    private void recycling() {
        // Depends on this.menu being set by onCreateOptionsMenu. The checks are not exclusive and
        // the last match wins. Example: with one page (current 1, total 1), the first check hides
        // prev and shows next, then the last check shows prev and hides next.
        if (currentPgage == 1) {
            menu.findItem(R.id.goPrevPage).setVisible(false);
            menu.findItem(R.id.goPostPage).setVisible(true);
        }

        if (currentPgage > 1) {
            menu.findItem(R.id.goPrevPage).setVisible(true);
            menu.findItem(R.id.goPostPage).setVisible(true);

        }

        if (currentPgage == totalOfPages) {
            menu.findItem(R.id.goPrevPage).setVisible(true);
            menu.findItem(R.id.goPostPage).setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept so recycling can find the arrow items later; the items are inflated into this same
        // object just below.
        this.menu = menu;

        // Adds goPrevPage and goPostPage to the menu kept above, which are the ids that
        // onOptionsItemSelected and recycling look up.
        getActivity().getMenuInflater().inflate(R.menu.menu_left_right_arrows, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }


    /**
     * Sets up a horizontal picker that reports item changes to this fragment, takes its transition
     * time from DiscreteScrollViewOptions, and shrinks off-center items to 80% scale.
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
     * Horizontal counterpart of the vertical setupRecyclerView; it is chosen when the argument's
     * static type is MultiSnapRecyclerView.
     */
    private MultiSnapRecyclerView setupRecyclerView(MultiSnapRecyclerView multiSnapRecyclerView) {
        LinearLayoutManager firstManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        multiSnapRecyclerView.setLayoutManager(firstManager);
        multiSnapRecyclerView.setHasFixedSize(true);
        return multiSnapRecyclerView;
    }


    /**
     * The "Okay" handler does nothing, so tapping it only closes the dialog, which is the default
     * for an AlertDialog button.
     */
    private void showDialog(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(message).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ViewAllActivity.class);
        switch (v.getId()) {
            case R.id.imageViewGoToTop:
                goTopOfListView();
                break;
        }
    }

    /**
     * Smooth-scrolls the grid back to its first item.
     */
    private void goTopOfListView() {
        gridViewPeoples.smoothScrollToPosition(0);
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    @Override
    public void onRefresh() {
        if( currentPgage==1) {
            fetchPopularPeoplesActors();
        } else {
            freezeToggling = false;
            if(prevOrPostPage) {
                toggleToAnotherPage(true);
            } else {
                toggleToAnotherPage(false);

            }
        }
    }
}
