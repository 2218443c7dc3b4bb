/*
 * Shows a movie screen with a looping horizontal picker of popular movies at the top and a
 * scrolling list of sections fed by a fixed list of API calls. After the view is bound, init
 * prepares the section calls, the picker, the list, pull-to-refresh and a banner ad, then restores
 * the genre list from shared preferences or downloads it before requesting the popular movies. A
 * successful popular response fills the picker, caches the list as JSON and builds the section
 * adapter from the titles, calls and genres. Failures show an error banner and set error, which
 * makes the options menu offer a reload item. The genre list, the calls list and the error flag
 * are shared by these callbacks; calls must be filled before the section adapter is built, and are
 * cancelled and emptied when the view is destroyed.
 */
package info.androidhive.slidingmenu.fragments2;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters.ViewAllAdapterMovies;
import info.androidhive.slidingmenu.adapters.ViewPagerAdapter;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.more.More;
import info.androidhive.slidingmenu.others.DiscreteScrollViewOptions;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.setup.Setup;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMovies extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>,
        View.OnClickListener {
    /**
     * Key in the default shared preferences holding the genre list as JSON; whether it exists
     * decides if checkIfGenereIsDownloaded skips the genre request.
     */
    public final static String GENERE_IDS_EN_FOR_MOVIES = "GENERE_IDS_EN_FOR_MOVIES";
    private static final String TAG = FragmentMovies.class.getSimpleName();
    /**
     * Section titles from a string array resource, handed to ViewAllAdapterMovies together with
     * calls.
     */
    String[] array_titles;
    @BindView(R.id.imageViewGoToTop)
    ImageView btnGoTopMovies;
    ViewGroup container;
    Context context;
    SharedPreferences.Editor editor;
    @BindView(R.id.DiscreteScrollView)
    DiscreteScrollView itemPickerMovies;
    LayoutInflater layoutInflater;
    @BindView(R.id.lvSections)
    ListView lvSections;
    SharedPreferences sharedPreferences;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.SpinKitView)
    SpinKitView progressSpinKitViewMovies;
    Unbinder unbinder;
    AdView mBannerAd;
    AdView adView;
    RewardedVideoAd mRewardedVideoAd;
    View viewRoot;
    More more = null;
    /**
     * Section requests, filled in a fixed order by addingElements; each is cancelled and the list
     * emptied in onDestroyView.
     */
    ArrayList<Call<ImageItemList>> calls = new ArrayList<>();
    /**
     * Genre ids, either restored from shared preferences or downloaded, then given to the section
     * adapter.
     */
    ArrayList<GenereItem> genereItems = new ArrayList<>();
    ApiService apiService = RetroClient.getApiService();
    /**
     * Items of the latest popular response; a picker click reads the entry at positionInDataSet.
     */
    ArrayList<ImageItem> itemMovies = new ArrayList<>();
    InfiniteScrollAdapter infiniteScrollAdapter = null;
    /**
     * Index into itemMovies of the centered picker item; the looping adapter's positions differ
     * from data indexes, so they are mapped in onCurrentItemChanged.
     */
    int positionInDataSet = 0;
    /**
     * Stays null until onCreateOptionsMenu runs, and while it is null onPrepareOptionsMenu changes
     * nothing.
     */
    Menu menu = null;
    /**
     * Set after a failed load and cleared after a successful one; onPrepareOptionsMenu shows the
     * reload menu only while it is true.
     */
    boolean error = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(getActivity(), new Crashlytics());
        // Without this, onCreateOptionsMenu is not called and menu stays null.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view is attached by the system.
        viewRoot = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_movies, container, false);
        // Fills the @BindView fields through FragmentMovies_ViewBinding; init depends on them, so
        // binding must happen before onViewCreated.
        ButterKnife.bind(this, viewRoot);
        this.container = container;
        this.layoutInflater = inflater;
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

    }

    @SuppressLint("CommitPrefEdits")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init() {
        more = new More(getActivity());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
        // Must run before checkIfGenereIsDownloaded, because a successful response builds the
        // section adapter from array_titles and calls.
        addingElements();
        Setup.getInstance(context).setupDiscreteScrollView(itemPickerMovies);

        // Lets onCurrentItemChanged keep positionInDataSet in step with the centered item.
        itemPickerMovies.addOnItemChangedListener(this);
        checkIfGenereIsDownloaded();
        btnGoTopMovies.setOnClickListener(this);
        Setup.getInstance(context).setOnScrollChangeListenerForListView(lvSections, btnGoTopMovies);

        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        MobileAds.initialize(context, context.getString(R.string.ADMOB_APP_ID));
        // The returned banner is kept so onDestroyView can destroy it.
        adView = Setup.getInstance(context).addingAdmobBannerInAndroidListviewHeaderFooter(getActivity(), lvSections);


    }

    @Override
    public void onResume() {
        // The rewarded ad only receives lifecycle calls when one exists.
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.resume(getActivity());
        super.onResume();
    }

    /**
     * Called when the fragment is paused
     */
    @Override
    public void onPause() {
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.pause(getActivity());
        super.onPause();
    }


    //in case of going up the button will hide
    private void setListenerForHidingShowingTheGoTopBtn() {
        lvSections.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Do Nothing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View v = lvSections.getChildAt(0);
                    int top = (v != null) ? v.getTop() : 0;
                    if (top == 0) {
                        // Scrolling to top
                        YoYo.with(Techniques.FadeOut).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                btnGoTopMovies.setVisibility(View.GONE);
                            }
                        }).playOn(btnGoTopMovies);
                    }

                } else if (totalItemCount - visibleItemCount == firstVisibleItem) {
                    View v = lvSections.getChildAt(totalItemCount - 1);
                    int top = (v != null) ? v.getTop() : 0;
                    if (top == 0) {

                    }
                } else if (totalItemCount - visibleItemCount > firstVisibleItem) {
                    YoYo.with(Techniques.FadeIn).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            btnGoTopMovies.setVisibility(View.VISIBLE);
                        }
                    }).playOn(btnGoTopMovies);
                }
            }
        });
    }

    //uses the cached genere id's if present, otherwise downloads them
    private void checkIfGenereIsDownloaded() {
        // Cached path: the genre request is skipped and the popular request starts at once.
        if (sharedPreferences.contains(GENERE_IDS_EN_FOR_MOVIES)) {
            Log.e(TAG, "Gene Exists");
            Gson gson = new Gson();
            String json = sharedPreferences.getString(GENERE_IDS_EN_FOR_MOVIES, null);
            // A TypeToken carries the generic ArrayList<GenereItem> type that Gson needs, since a
            // plain class literal loses the element type.
            Type type = new TypeToken<ArrayList<GenereItem>>() {
            }.getType();
            genereItems = gson.fromJson(json, type);
            getDataMovies(apiService.getPopular(), itemPickerMovies);

        } else {
            Log.e(TAG, "Gene Not Exists");
            // With no cache, the popular request is chained inside the genre response instead.
            reloadMoviesFirstBatch();
        }
    }

    //get genere id's
    private void reloadMoviesFirstBatch() {
        apiService.getGenereIdsMovies().enqueue(new Callback<GenereItemList>() {
            @Override
            public void onResponse(Call<GenereItemList> call, retrofit2.Response<GenereItemList> response) {
                // The answer may come after the fragment has left its activity.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // The genres are kept in the field and in shared preferences, so later checks
                    // take the cached path.
                    genereItems = response.body().getGenereItems();
                    Gson gson = new Gson();
                    String json = gson.toJson(genereItems);
                    editor.putString(GENERE_IDS_EN_FOR_MOVIES, json);
                    editor.apply();

                    //now we can download the first bach
                    getDataMovies(apiService.getPopular(), itemPickerMovies);
                } else {
                    // An unsuccessful HTTP status shows a toast and then takes the same error path
                    // as a network failure.
                    Toast.makeText(context, "Error Respon", Toast.LENGTH_SHORT).show();
                    onFailureFunc();
                }
            }

            @Override
            public void onFailure(Call<GenereItemList> call, Throwable t) {
                // onFailureFunc uses the activity and the bound views, so it only runs while the
                // fragment is attached.
                if (isAdded()) onFailureFunc();
            }
        });
    }

    /**
     * Shows an error banner and stops the refresh spinner. It then sets error and prepares the
     * menu again so the reload item appears.
     */
    private void onFailureFunc() {
        Sneaker.with(getActivity()) // Activity, Fragment or ViewGroup
                .setTitle("Network Error, Check Internet Con.")
                .sneakError();
        swipeRefreshLayout.setRefreshing(false);

        error = true;
        // Passes the stored menu directly; if no menu has been created yet, nothing is inflated.
        onPrepareOptionsMenu(menu);
    }


    //it's function to get the movie data
    private void getDataMovies(Call<ImageItemList> call, final DiscreteScrollView itemPicker) {


        call.enqueue(new Callback<ImageItemList>() {
            @Override
            public void onResponse(@NonNull Call<ImageItemList> call, @NonNull Response<ImageItemList> response) {
                // The answer may come after the fragment has left its activity.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    progressSpinKitViewMovies.setVisibility(View.GONE);
                    itemMovies = response.body().getImageItems();
                    // Wrapping makes the picker loop endlessly, so adapter positions must be
                    // mapped through getRealPosition before they index itemMovies.
                    infiniteScrollAdapter = InfiniteScrollAdapter.wrap(new ViewPagerAdapter(itemMovies));
                    itemPicker.setAdapter(infiniteScrollAdapter);

                    itemPicker.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the centered item tracked by onCurrentItemChanged rather than
                            // using the touched position, which is a looping adapter position.
                            ImageItem movieItem = itemMovies.get(positionInDataSet);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ImageItem>() {
                            }.getType();
                            // The chosen item reaches the details activity as a JSON string under
                            // ITEM_CLICKED, with the type extra set to "Movies".
                            String json = gson.toJson(movieItem, type);

                            Intent intent = new Intent(context, ItemDetailsActivity.class);
                            intent.putExtra("ITEM_CLICKED", json);
                            intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "Movies");
                            context.startActivity(intent);
                        }
                    }));

                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<ImageItem>>() {
                    }.getType();
                    String json = gson.toJson(itemMovies, type);
                    editor.putString("HEADER_PROFILE_IMAGE_MOVIES_LIST", json);
                    editor.apply();

                    // The section list is only built after the popular request succeeds, so both
                    // the sections and the end of the refresh spinner depend on that request.
                    setAdapterForListViewWithMovieSeactionCalls();
                    onResponseFunc();
                } else {
                    onFailureFunc();
                }
            }

            @Override
            public void onFailure(Call<ImageItemList> call, Throwable t) {
                if (isAdded()) onFailureFunc();
            }
        });
    }

    /**
     * Clearing error and preparing the menu again removes the reload item.
     */
    private void onResponseFunc() {
        error = false;
        onPrepareOptionsMenu(menu);
    }

    private void setAdapterForListViewWithMovieSeactionCalls() {
        // A new adapter is made on each success, sharing the same calls and genreItems lists.
        final ViewAllAdapterMovies viewAllAdapter = new ViewAllAdapterMovies(getActivity(), array_titles, calls, genereItems, "Movies");
        lvSections.setAdapter(viewAllAdapter);
        viewAllAdapter.notifyDataSetChanged();

        // Ends the pull-to-refresh animation started by onRefresh.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }


    private void initDiscreteScrollView(DiscreteScrollView itemPicker) {
        // Sets a horizontal picker whose scale transformer lets side items shrink to as little as
        // 0.8 of full size.
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    private void addingElements() {

        // Loads the titles, then creates 22 calls: top rated, upcoming and now playing, followed
        // by 19 genre calls. They are only created here, not enqueued.
        array_titles = getResources().getStringArray(R.array.array_movies_titles);

        calls.add(apiService.getTopRated());
        calls.add(apiService.getUpComing());
        calls.add(apiService.getNowPlaying());

        calls.add(apiService.getMoviesAction());
        calls.add(apiService.getMoviesAdventure());
        calls.add(apiService.getMoviesAnimation());
        calls.add(apiService.getMoviesComedy());
        calls.add(apiService.getMoviesCrime());
        calls.add(apiService.getMoviesDocumentary());
        calls.add(apiService.getMoviesDrama());
        calls.add(apiService.getMoviesFamily());
        calls.add(apiService.getMoviesFantasy());
        calls.add(apiService.getMoviesHistory());
        calls.add(apiService.getMoviesHorror());
        calls.add(apiService.getMoviesMusic());
        calls.add(apiService.getMoviesMystery());
        calls.add(apiService.getMoviesRomance());
        calls.add(apiService.getMoviesScienceFiction());
        calls.add(apiService.getMoviesTvMovies());
        calls.add(apiService.getMoviesThriller());
        calls.add(apiService.getMoviesWar());
        calls.add(apiService.getMoviesWestern());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always downloads the genres again, ignoring the cache, before requesting
        // popular movies.
        reloadMoviesFirstBatch();
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed before the view goes away, so it is not left running.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        //cancel all call
        for (Call<ImageItemList> call : calls) {
            // Stops any section request still running.
            call.cancel();
        }
        // A new view adds the calls again.
        calls.clear();
    }

    private void goTopOfListView() {
        lvSections.smoothScrollToPosition(0);
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Maps the looping adapter position to an index into itemMovies; the picker reports
        // positions in the wrapped adapter.
        positionInDataSet = infiniteScrollAdapter.getRealPosition(adapterPosition);
    }

    @Override
    public void onClick(View v) {
        // The go-to-top button is the only view that has this listener.
        switch (v.getId()) {
            case R.id.imageViewGoToTop:
                goTopOfListView();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Stored so onFailureFunc and onResponseFunc can change the menu outside the normal menu
        // callbacks.
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload:
                // Reload uses cached genres when they exist, unlike pull-to-refresh.
                checkIfGenereIsDownloaded();
                break;
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            if (this.menu != null) {
                // Removes all items, then adds the reload menu only while error is true. Any
                // exception, such as getActivity returning null after detaching, is swallowed.
                this.menu.clear();
                if (error)
                    getActivity().getMenuInflater().inflate(R.menu.menu_reload_home, menu);
            }
        } catch (Exception e) {
            // Do Nothing
        }
    }

    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.destroy(getActivity());
        super.onDestroy();
        // error is reset so a later instance starts without the reload item.
        error = false;
    }

}
