/*
 * Builds the TV-show home screen: a looping carousel of shows on the air at the top, and below it
 * a list built from a title array and nineteen prepared API calls. After the view is created, init
 * sets up views, preferences and the ad banner. Genre ids are then read from preferences as JSON,
 * or downloaded and saved, and only after that is the carousel requested. A successful carousel
 * response also builds the list adapter. Success and failure callbacks set the shared error flag
 * and re-prepare the stored options menu, which shows a reload item only while error is true.
 */
package info.androidhive.slidingmenu.fragments2;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.adapters.HorizontalAdapterTv;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters.ViewPagerAdapterTv;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.more.More;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.setup.Setup;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTvShows extends Fragment implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{


    /**
     * One service instance, created with the fragment, supplies every Call the fragment sends, and
     * each of its methods returns a new Call.
     */
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();

    /**
     * Kept from onCreateOptionsMenu so the network callbacks can rebuild it; while it is still
     * null, onPrepareOptionsMenu does nothing.
     */
    Menu menu = null;
    /**
     * True after the last request failed; onPrepareOptionsMenu reads it to decide whether to
     * inflate the reload item.
     */
    boolean error = false;

    MultiSnapRecyclerView rvTvPopular;
    MultiSnapRecyclerView rvTvTopRated;
    MultiSnapRecyclerView rvTvAiringToday;

    ArrayList<MultiSnapRecyclerView> multiSnapRecyclerViews = new ArrayList<>();

    /**
     * Filled by addingElements in a fixed order and passed, together with array_titles, to
     * ViewAllAdapter; onDestroyView cancels and empties it.
     */
    ArrayList<Call<ImageListTv>> calls = new ArrayList<>();
    ArrayList<View> progressLayouts = new ArrayList<>();


    /**
     * Preference key that holds the genre list as JSON; only whether the key exists decides if
     * genres are downloaded again.
     */
    public final static String GENERE_IDS_EN = "GENERE_IDS_EN";
    SharedPreferences sharedPreferences;
    /**
     * Null until genres are read from preferences or downloaded; the list adapter receives it.
     */
    ArrayList<GenereItem> genereItems = null;
    SharedPreferences.Editor editor = null;


    @BindView(R.id.DiscreteScrollView) DiscreteScrollView itemPickerTvShows;
    InfiniteScrollAdapter viewPagerAdapter;
    ArrayList<ImageItemTvShow> imageItemTvShows = new ArrayList<>();
    /**
     * Index into imageItemTvShows of the centred carousel item, kept by onCurrentItemChanged and
     * read on click instead of the touched position.
     */
    int positionInDataSet = 0;


    String[] array_titles;
    @BindView(R.id.lvSections) ListView lvTvShows;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayoutTvShows;

    More more;
    AdView adView;
    Button btnMoreTvShows;
    Context context;

    @BindView(R.id.SpinKitView) SpinKitView progressSpinKitView;
    @BindView(R.id.imageViewGoToTop) ImageView ivGoTop;

    Unbinder unbinder;
    View viewRoot;

    ScrollView scrollViewTvShows;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics reporting and asks for options-menu callbacks, which the reload item
        // depends on.
        Fabric.with(getActivity(), new Crashlytics());
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        viewRoot = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tv_shows, container, false);
        // Fills the five @BindView fields from the inflated layout; init uses them, so it runs
        // only from onViewCreated.
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    private void init() {
        more = new More(getActivity());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.editor = sharedPreferences.edit();
        // Must run before checkIfGenereIsDownloaded, because the carousel success path builds the
        // list adapter from calls and array_titles.
        addingElements();
        Setup.getInstance(context).setupDiscreteScrollView(itemPickerTvShows);
        itemPickerTvShows.addOnItemChangedListener(this);
        checkIfGenereIsDownloaded();
        ivGoTop.setOnClickListener(this);
        Setup.getInstance(context).setOnScrollChangeListenerForListView(lvTvShows, ivGoTop);
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayoutTvShows);
        swipeRefreshLayoutTvShows.setOnRefreshListener(this);
        // Ads are initialised before the banner is placed into the list's header or footer.
        MobileAds.initialize(context, context.getString(R.string.ADMOB_APP_ID));
        adView = Setup.getInstance(context).addingAdmobBannerInAndroidListviewHeaderFooter(getActivity(), lvTvShows);
    }

    private void checkIfGenereIsDownloaded() {
            if (this.sharedPreferences.contains(GENERE_IDS_EN)) {
                Gson gson = new Gson();
                String json = sharedPreferences.getString(GENERE_IDS_EN, null);
                // The TypeToken gives Gson the full ArrayList<GenereItem> type, so elements are
                // built as GenereItem objects rather than generic maps.
                Type type = new TypeToken<ArrayList<GenereItem>>() {}.getType();
                this.genereItems = gson.fromJson(json, type);
                // getTvOnTheAir() builds a fresh Call on each pass, which matters because a
                // Retrofit Call can be enqueued only once and this path runs again from the reload
                // item.
                getDataTvShows(apiServiceTvShows.getTvOnTheAir(), itemPickerTvShows);
            } else {
                reloadTvShowsFirstBatch();
            }
    }

    /**
     * A new ViewAllAdapter replaces any earlier one on each carousel success, and the
     * pull-to-refresh spinner is stopped once the list has its data.
     */
    private void setupWithAdapter() {
        ViewAllAdapter viewAllAdapter = new ViewAllAdapter(getActivity(), array_titles, calls, genereItems, TV_SHOWS);
        lvTvShows.setAdapter(viewAllAdapter);
        viewAllAdapter.notifyDataSetChanged();
        if(swipeRefreshLayoutTvShows.isRefreshing()){
            swipeRefreshLayoutTvShows.setRefreshing(false);
        }
    }


    /**
     * On success, stores the genres in memory and as JSON, then loads the carousel. An
     * unsuccessful response shows a toast and is flagged as an error, so the reload item is added.
     */
    private void reloadTvShowsFirstBatch() {
        this.apiServiceTvShows.getTvGenereIds_En().enqueue(new Callback<GenereItemList>() {
            @Override
            public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {
                // The answer may come after the fragment has left its activity.
                if (!isAdded()) return;
                if(response.isSuccessful()) {
                    genereItems = response.body().getGenereItems();
                    Gson gson = new Gson();
                    String json = gson.toJson(genereItems);
                    // apply updates the in-memory preferences at once, so the next
                    // checkIfGenereIsDownloaded finds the key and skips the download.
                    editor.putString(GENERE_IDS_EN, json);
                    editor.apply();
                    getDataTvShows(apiServiceTvShows.getTvOnTheAir(), itemPickerTvShows);
                }
                else{
                    Toast.makeText(context, "Error Respon", Toast.LENGTH_SHORT).show();
                    onFailureFunc();
                }
            }
            @Override
            public void onFailure(Call<GenereItemList> call, Throwable t) {
                if (isAdded()) onFailureFunc();
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private static final String MOVIES = "Movies";
    /**
     * Sent as the type value to ViewAllAdapter and in the detail Intent.
     */
    private static final String TV_SHOWS = "TvShows";


    /**
     * The nineteen calls are only created here, not sent; the order they are added is the order
     * the list adapter receives them.
     */
    private void addingElements() {
        array_titles = getResources().getStringArray(R.array.array_tv_shows_titles);
        calls.add(apiServiceTvShows.getTvPopular());
        calls.add(apiServiceTvShows.getTvTopRated());
        calls.add(apiServiceTvShows.getTvAiringToday());
        calls.add(apiServiceTvShows.getTvAction());
        calls.add(apiServiceTvShows.getTvAnimation());
        calls.add(apiServiceTvShows.getTvComedy());
        calls.add(apiServiceTvShows.getTvCrime());
        calls.add(apiServiceTvShows.getTvDrama());
        calls.add(apiServiceTvShows.getTvFamily());
        calls.add(apiServiceTvShows.getTvKids());
        calls.add(apiServiceTvShows.getTvMystery());
        calls.add(apiServiceTvShows.getTvNews());
        calls.add(apiServiceTvShows.getTvWarAndPolitics());
        calls.add(apiServiceTvShows.getTvSci_Fi_And_Fantasy());
        calls.add(apiServiceTvShows.getTvSoap());
        calls.add(apiServiceTvShows.getTvWestern());
        calls.add(apiServiceTvShows.getTvReality());
        calls.add(apiServiceTvShows.getTvDocumentary());
        calls.add(apiServiceTvShows.getTvTalk());
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Each prepared call is cancelled before the list is emptied, so none keeps running for
        // the old view.
        for(Call<ImageListTv> call: calls){
            call.cancel();
        }
        // A new view adds the calls again.
        calls.clear();
        // Releases the banner created by init for this view.
        if(adView != null){
            adView.destroy();
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }


    private void getDataTvShows(Call<ImageListTv> call, final DiscreteScrollView itemPicker) {
        call.enqueue(new Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, Response<ImageListTv> response) {
                // The answer may come after the fragment has left its activity.
                if (!isAdded()) return;
                // A non-successful response is flagged as an error, as a failure is.
                if(response.isSuccessful()) {
                    progressSpinKitView.setVisibility(View.GONE);
                    imageItemTvShows = response.body().getImageItemTvShows();
                    // Wrapping makes the carousel loop, so adapter positions no longer equal list
                    // indexes; onCurrentItemChanged maps them back with getRealPosition.
                    viewPagerAdapter = InfiniteScrollAdapter.wrap(new ViewPagerAdapterTv(imageItemTvShows));
                    itemPicker.setAdapter(viewPagerAdapter);
                    // A new touch listener is added on every successful load; a click opens
                    // details for the centred item at positionInDataSet, not for the position
                    // argument.
                    itemPicker.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                                ImageItemTvShow imageItemTvShow = imageItemTvShows.get(positionInDataSet);
                                Gson gson = new Gson();
                                Type type = new TypeToken<ImageItemTvShow>(){}.getType();
                                // The show goes to ItemDetailsActivity as a JSON string under
                                // ITEM_CLICKED, with TV_SHOWS as its type.
                                String json = gson.toJson(imageItemTvShow, type);
                                Intent intent = new Intent(context, ItemDetailsActivity.class);
                                intent.putExtra("ITEM_CLICKED", json);
                                intent.putExtra(ViewAllAdapter.TypeForActivityDetails, TV_SHOWS);
                                context.startActivity(intent);
                        }
                    }));
                    // The list is built only here, so until the first carousel success it has no
                    // adapter.
                    setupWithAdapter();
                    onResponseFunc();
                } else {
                    onFailureFunc();
                }
            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {
                if (isAdded()) onFailureFunc();
            }
        });
    }


    /**
     *
     * @param progressLayout - it's a layout with spininkit view
     *                       this layout will be hidden when onResponse() is come back
     *                       to keep the View and do other work
     *                       like updating the adapter
     */
    int batchNumber = 0;
    private void getDataTvShows(MultiSnapRecyclerView multiSnapRecyclerView,
                                Call<ImageListTv> call, final View progressLayout) {
        call.enqueue(new Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, Response<ImageListTv> response) {
                if(response.isSuccessful()) {
                    ArrayList<ImageItemTvShow> imageItemTvShows = response.body().getImageItemTvShows();
                    progressLayout.setVisibility(View.GONE);
                    HorizontalAdapterTv adapter = new HorizontalAdapterTv(context, genereItems, imageItemTvShows);
                    multiSnapRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    if(batchNumber < multiSnapRecyclerViews.size()){
                        getDataTvShows(multiSnapRecyclerViews.get(batchNumber),
                                calls.get(batchNumber),
                                progressLayouts.get(batchNumber));
                        batchNumber++;
                    }
                    onResponseFunc();
                }
            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {
                onFailureFunc();
            }
        });
    }




    /**
     * Clearing the flag and re-preparing the stored menu removes the reload item.
     */
    private void onResponseFunc() {
        error = false;
        onPrepareOptionsMenu(menu);
    }

    /**
     * Shows an error banner, stops the refresh spinner and sets error so the rebuilt menu offers
     * reload.
     */
    private void onFailureFunc() {
        Sneaker.with(getActivity())
                .setTitle("Network Error, Check Internet Con.")
                .sneakError();
        swipeRefreshLayoutTvShows.setRefreshing(false);
        error = true;
        onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // For example, if the wrapped adapter reports a large looping position for the third show,
        // getRealPosition gives 2, which the click handler uses to pick from imageItemTvShows.
        positionInDataSet = viewPagerAdapter.getRealPosition(adapterPosition);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reload uses the cached genres when the key exists, so it only requests the carousel
            // again; pull-to-refresh instead always downloads genres first.
            case R.id.reload:
                checkIfGenereIsDownloaded();
                break;
        }
        // Returns true for every item, marking it handled even when it is not reload.
        return true;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The stored menu is cleared and the reload item is inflated into the argument, which is
        // the same object when the callbacks call this; any exception, such as getActivity()
        // returning null after detach, is ignored.
        try {
            if (this.menu != null) {
                this.menu.clear();
                if (error) {
                    getActivity().getMenuInflater().inflate(R.menu.menu_reload_home, menu);
                }
            }
        }catch (Exception e){}

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        error = false;
    }

    private View find_View_By_Id(int iId) {
        return getView().findViewById(iId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageViewGoToTop:
                goTopOfListView();
                break;
        }
    }

    private void goTopOfListView() {
        this.lvTvShows.smoothScrollToPosition(0);
    }


    @Override
    public void onRefresh() {
        // Always downloads genres again before the carousel; on success setupWithAdapter stops the
        // spinner, and on failure onFailureFunc does.
        reloadTvShowsFirstBatch();
    }
}
