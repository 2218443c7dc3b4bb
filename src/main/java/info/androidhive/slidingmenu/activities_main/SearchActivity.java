/*
 * Takes a submitted title from the search view, asks TMDB for one page of matches and lists them
 * in a recycler view whose rows open the details screen. The fields query and currentPage drive
 * search(); each successful response's showResults sets totalPages, resultsType and results, which
 * the page FABs and openDetails then read. Submitting resets to page one, the FABs step within
 * 1..totalPages, and pull-to-refresh repeats the current request.
 */
package info.androidhive.slidingmenu.activities_main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.ahmed.MovieTrailers.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.irozon.sneaker.Sneaker;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import info.androidhive.slidingmenu.adapters.DemoAdapter2;
import info.androidhive.slidingmenu.adapters.DemoAdapter3;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters2.RecyclerMultiSearchAdapter;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.constants.Constant;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.model.MultiSearchingItem;
import info.androidhive.slidingmenu.model.MultiSearchtemList;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.setup.Setup;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches movies and TV shows by title. Multi search (movies and TV shows together, recorded
 * under ENABLING_MULTI_DEARCHING) unless the search filter enabled movies or TV shows, with the
 * genre chosen there. The FABs page through the answer and open the filter.
 */
public class SearchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only the key's presence selects multi search; search() stores it whenever multi search runs,
     * and after that every search here takes the multi branch while the key stays in the
     * preferences.
     */
    static final String ENABLING_MULTI_DEARCHING = "ENABLING_MULTI_DEARCHING";

    @BindView(R.id.search_view)
    MaterialSearchView materialSearchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressMain)
    SpinKitView progressMain;
    @BindView(R.id.rvMoviesAndTvshows)
    RecyclerView shimmer_recycler_view;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fabNextPage)
    FloatingActionButton fabNextPage;
    @BindView(R.id.fabPrevPage)
    FloatingActionButton fabPrevPage;
    @BindView(R.id.fabFilterSearch)
    FloatingActionButton fabFilterSearch;
    @BindView(R.id.famMenu)
    FloatingActionMenu floatingActionMenu;

    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Each activity gets its own service objects; RetroClient builds a new Retrofit on every
     * getApiService call.
     */
    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    Gson gson = new Gson();
    String query;
    /**
     * Pages start at 1; totalPages stays 1 until a response reports more, so the next-page FAB
     * does nothing before the first answer.
     */
    int currentPage = 1;
    int totalPages = 1;
    /** "Movies" or "TvShows" for the results on screen, null for multi search results. */
    String resultsType;
    /**
     * The recycler's row positions index this list, because showResults sets it and the adapter
     * from the same response together.
     */
    List<?> results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        setSupportActionBar(toolbar);
        shimmer_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The tapped row's position goes to openDetails, which reads the item from results.
        shimmer_recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDetails(position);
            }
        }));
        materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newQuery) {
                // A new query always starts at page one; returning false leaves the submit to the
                // search view's own handling.
                query = newQuery;
                currentPage = 1;
                search();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // The search view opens from this action item, which exists only after the menu is
        // inflated.
        materialSearchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search box first, and leaves the screen only when it is closed.
        if (materialSearchView.isSearchOpen()) {
            materialSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the current page in the mode the filter now gives; before any submit, search()
        // only stops the spinner.
        search();
    }

    @OnClick(R.id.fabNextPage)
    void fabNextPage(View view) {
        // Example: on page 2 of 3 a tap loads page 3; on page 3 of 3 it is ignored. A null query
        // means nothing has been submitted yet.
        if (query != null && currentPage < totalPages) {
            currentPage++;
            search();
        }
    }

    @OnClick(R.id.fabPrevPage)
    void fabPrevPage(View view) {
        if (query != null && currentPage > 1) {
            currentPage--;
            search();
        }
    }

    @OnClick(R.id.fabFilterSearch)
    void fabFilterSearch(View view) {
        // The menu is closed before leaving so it is not still open on return.
        floatingActionMenu.close(true);
        startActivity(new Intent(context, ActivitySearchFilter.class));
    }

    /**
     * Asks for the current page of the query in the mode the filter left: multi search unless
     * movies or TV shows are enabled there, with the saved genre when there is one.
     */
    private void search() {
        // Only the callbacks stop the refresh spinner, so without a query it must be stopped here
        // or it keeps turning.
        if (query == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        progressMain.setVisibility(View.VISIBLE);
        String page = String.valueOf(currentPage);
        boolean movies = sharedPreferences.contains(ActivitySearchFilter.MOVIES_ENABLED);
        boolean tvShows = sharedPreferences.contains(ActivitySearchFilter.TVSHOWS_ENABLED);
        // Example: with neither filter key set, the multi branch runs; with both MOVIES_ENABLED
        // and TVSHOWS_ENABLED set and no multi key, the movie branch wins because it is tested
        // first.
        if (sharedPreferences.contains(ENABLING_MULTI_DEARCHING) || !(movies || tvShows)) {
            sharedPreferences.edit().putString(ENABLING_MULTI_DEARCHING, ENABLING_MULTI_DEARCHING).apply();
            apiService.multiSearching(query, page).enqueue(new SearchCallback<MultiSearchtemList>() {
                @Override
                void show(MultiSearchtemList body) {
                    // A null type tells openDetails to read each item's media type instead.
                    showResults(null, body.getMultiSearchingItems(), body.getTotalPages(),
                            new RecyclerMultiSearchAdapter(context, body.getMultiSearchingItems()));
                }
            });
        } else if (movies) {
            // A saved genre adds its id to the search; with none stored, the plain title search is
            // sent.
            GenereItem genre = savedGenre(ActivitySearchFilter.GENERE_ITEM_MOVIE);
            (genre == null ? apiService.searchForMovieNormal(query, page) : apiService.searchForMovieWithGene(query, genre.getId(), page))
                    .enqueue(new SearchCallback<ImageItemList>() {
                        @Override
                        void show(ImageItemList body) {
                            showResults("Movies", body.getImageItems(), body.getTotalPages(), new DemoAdapter2(context, body.getImageItems()));
                        }
                    });
        } else {
            GenereItem genre = savedGenre(ActivitySearchFilter.GENERE_ITEM_TV_SHOWS);
            (genre == null ? apiServiceTvShows.searchForTvShowsByQuery(query, page) : apiServiceTvShows.searchForTvShowsByQuery(query, genre.getId(), page))
                    .enqueue(new SearchCallback<ImageListTv>() {
                        @Override
                        void show(ImageListTv body) {
                            showResults("TvShows", body.getImageItemTvShows(), body.getTotalPages(), new DemoAdapter3(context, body.getImageItemTvShows()));
                        }
                    });
        }
    }

    private GenereItem savedGenre(String key) {
        // A missing key gives null, which search() takes as no genre.
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, GenereItem.class);
    }

    private void showResults(String type, List<?> items, String total, RecyclerView.Adapter adapter) {
        resultsType = type;
        results = items;
        // totalPages arrives as text, and an empty value counts as one page. Example: "5" on page
        // 2 of the query alien gives the subtitle "alien 2/5".
        totalPages = total.isEmpty() ? 1 : Integer.parseInt(total);
        shimmer_recycler_view.setAdapter(adapter);
        toolbar.setSubtitle(query + " " + currentPage + "/" + totalPages);
    }

    private void openDetails(int position) {
        Object item = results.get(position);
        String type = resultsType;
        if (type == null) {
            // A multi search item whose media_type is "tv" opens as a TV show; any other value,
            // null included, opens as a movie.
            type = "tv".equals(((MultiSearchingItem) item).getMedia_type()) ? "TvShows" : "Movies";
        }
        Intent intent = new Intent(context, ItemDetailsActivity.class);
        // The details screen gets the item as JSON plus the type string, under the two keys
        // ViewAllAdapter defines.
        intent.putExtra(ViewAllAdapter.ITEM_CLICKED, gson.toJson(item));
        intent.putExtra(ViewAllAdapter.TypeForActivityDetails, type);
        startActivity(intent);
    }

    /**
     * Both outcomes hide the loading view and stop refreshing; only a 2xx answer reaches show, so
     * an error status keeps the previous results and shows no message.
     */
    private abstract class SearchCallback<T> implements Callback<T> {
        abstract void show(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            progressMain.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            if (response.isSuccessful()) {
                show(response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            progressMain.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // Retrofit reports transport errors and bodies that could not be converted here, not
            // error statuses.
            Sneaker.with(SearchActivity.this).setTitle(Constant.NetworkError).sneakError();
        }
    }
}
