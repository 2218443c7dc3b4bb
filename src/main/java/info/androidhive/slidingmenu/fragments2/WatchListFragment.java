/*
 * Hosts a tabbed pager with one tab per entry in the watch_list_strings array; each tab is a
 * FragmentWatchList page that receives its position under an "index" argument. onCreate sets up
 * crash reporting, stores the activity as context, turns on options-menu callbacks and opens an
 * editor on the default shared preferences. onViewCreated then builds the tabs, so it relies on
 * the view returned by onCreateView. The look of the tab strip comes from the ninth Demo constant,
 * whose layout is inflated into the tab container before the SmartTabLayout is bound. The
 * remaining helpers set up vertical or horizontal lists, a horizontal discrete picker and a
 * one-button dialog.
 */
package info.androidhive.slidingmenu.fragments2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.github.ybq.android.spinkit.SpinKitView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import info.androidhive.slidingmenu.activities_main.ViewAllActivity;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientCasts;
import info.androidhive.slidingmenu.client.RetroClientGenerIds;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.others.Demo;
import info.androidhive.slidingmenu.others.DiscreteScrollViewOptions;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceCasts;
import info.androidhive.slidingmenu.service.ApiServiceGenereIds;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class WatchListFragment extends Fragment implements View.OnClickListener, DiscreteScrollView.OnItemChangedListener {
    public static final String NETWORK_ERROR = "Network Error, Check Internet Con.";
    public static final String ViewAllTopMovi = "ViewAllTopMovi";
    public static final String ViewAllUpComingMovi = "viewAllUpComingMovi";
    public static final String ViewAllPopMovies = "ViewAllPopMovies";
    public static final String ViewAllType = "ViewAllType";
    public static final String TRAILER_POPULAR = "TRAILER_POPULAR";
    public static final String TRAILER_NOW_PLAYING = "TRAILER_NOW_PLAYING";
    public static final String TRAILER_UP_COMING = "TRAILER_UP_COMING";
    public static final String TRAILER_TOP_RATED = "TRAILER_TOP_RATED";
    public static final String GENERE_IDS_EN = "GENERE_IDS_EN";
    private static final String TAG = WatchListFragment.class.getSimpleName();
    private static final String NO_INTERNET_CONNECT = "NO_INTERNET_CONNECT";
    View viewRoot;
    RecyclerView rvMovies, rvTvShows;
    LinearLayout llPopular;
    SpinKitView progressMovies;
    Button btnRetryPopular;
    SpinKitView progressTvShows;
    InfiniteScrollAdapter viewPagerAdapter;
    View progressPopularSection;
    MultiSnapRecyclerView rvTopRatedMovies, rvPopular, rvUpcomingMovies;
    DiscreteScrollView discScrollViewTvShows;
    SharedPreferences.Editor editor;
    int index = 0;
    boolean error = false;
    List<ImageItem> listRecommen = new ArrayList<>();
    ApiServiceGenereIds apiServiceGenereIds = RetroClientGenerIds.getApiService();
    ArrayList<GenereItem> genereItemsEn = null;
    String personId = "";
    MaterialSearchView materialSearchView;
    Menu menu;
    MenuItem menuItem;
    DiscreteScrollView itemPicker;
    /**
     * Set in onCreate from getActivity(), so it is null until then;
     * setupRecyclerView(RecyclerView) builds its layout manager from it.
     */
    Context context;
    private RecyclerView recyclerView;
    private FrameLayout fragmentContainer;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<String> data;
    SharedPreferences sharedPreferences;
    PersonTvShow personTvShow;
    /**
     * Like apiServiceGenereIds above, these service clients are fetched by field initialisers when
     * the instance is constructed, before any lifecycle callback runs.
     */
    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    ApiServiceCasts apiServiceCasts = RetroClientCasts.getApiService();
    /**
     * Chooses the menu in onPrepaOptionsMenu: true inflates the bordered heart menu, false the
     * filled one.
     */
    boolean flag = true;
    ArrayList<ImageItem> itemsPopular;


    /**
     * Fragments need a public no-argument constructor so the system can re-create them after a
     * configuration change or process death; this one only starts the data list empty.
     */
    public WatchListFragment() {
        data = new ArrayList<>();
    }

    public static WatchListFragment newInstance(String title) {
        WatchListFragment f = new WatchListFragment();
        Bundle args = new Bundle();
        return f;
    }

    /**
     * Runs before onCreateView, so context, sharedPreferences and editor are ready when the view
     * is built; setHasOptionsMenu(true) makes the host pass onCreateOptionsMenu and the other menu
     * callbacks to this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(getActivity(), new Crashlytics());
        context = getActivity();
        setHasOptionsMenu(true);
        // A single editor is opened and kept; changes made through it are stored only when apply()
        // or commit() is called on it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = sharedPreferences.edit();
    }


    /**
     * Inflates without attaching (attachToRoot false) because the framework adds the returned view
     * to container itself; viewRoot keeps a reference to the layout.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewRoot = inflater.inflate(R.layout.fragment_video_songs, container, false);
        return viewRoot;
    }

    /**
     * Tab setup runs here rather than in onCreateView because it finds views through getView(),
     * which returns null until onCreateView has returned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragmentVideoSongs();
    }

    /**
     * Gives the list a vertical, non-reversed LinearLayoutManager and returns the same instance.
     * setHasFixedSize(true) tells RecyclerView that item changes do not change its own size, so it
     * can skip re-measuring itself. The manager is built from the context field, so call this only
     * after onCreate.
     */
    public RecyclerView setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        return recyclerView;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 9999 is consumed here without further handling
        if (requestCode != 9999 || resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Replaces the whole menu: it clears it, then inflates one of two heart menus depending on
     * flag.
     */
    private void onPrepaOptionsMenu(final Menu menu) {
        if (flag) {
            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_heart_border, this.menu);
        } else {
            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_heart_filled, this.menu);

        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }

    /**
     * Builds one tab per title in watch_list_strings. For an array of three titles the loop adds
     * pages 0, 1 and 2, each a FragmentWatchList whose Bundle holds its position under "index".
     * The adapter is set on the ViewPager before the SmartTabLayout is bound, because the strip
     * builds its tabs from the pager's adapter.
     */
    private void initFragmentVideoSongs() {
        // values()[8] picks the ninth Demo constant; its layoutResId is inflated into the tab
        // container, and the tab strip is then passed to its setup().
        final Demo demo = Demo.values()[8];

        ViewGroup tab = (ViewGroup) getView().findViewById(R.id.tab);
        tab.addView(LayoutInflater.from(getActivity()).inflate(demo.layoutResId, tab, false));
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) getView().findViewById(R.id.viewpagertab);
        demo.setup(viewPagerTab);
        FragmentPagerItems pages = new FragmentPagerItems(getActivity());

        // The string array is read again on each pass and inside the loop; every read returns the
        // same titles, so index i always matches the title added with it.
        for (int i = 0; i < getResources().getStringArray(R.array.watch_list_strings).length; i++) {
            Bundle b = new Bundle();
            b.putInt("index", i);
            pages.add(FragmentPagerItem.of(getResources().getStringArray(R.array.watch_list_strings)[i], FragmentWatchList.class, b));
        }
        // Pages are registered with this fragment's child manager, so they go with its view.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
    }

    /**
     * Sets up a horizontal picker that reports item changes to this fragment's
     * onCurrentItemChanged and takes its transition time from DiscreteScrollViewOptions. The
     * transformer shrinks items away from the centre, down to 80% of full size (min scale 0.8).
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
     * Required by OnItemChangedListener; selection changes arrive here, but nothing is done with
     * them.
     */
    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    /**
     * This overload is chosen when the argument's static type is MultiSnapRecyclerView. It lays
     * items out horizontally instead of vertically and builds the manager from getActivity()
     * rather than from the context field.
     */
    private MultiSnapRecyclerView setupRecyclerView(MultiSnapRecyclerView multiSnapRecyclerView) {
        LinearLayoutManager firstManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        multiSnapRecyclerView.setLayoutManager(firstManager);
        multiSnapRecyclerView.setHasFixedSize(true);
        return multiSnapRecyclerView;

    }


    /**
     * Shows msg with a single Okay button whose listener is empty, so tapping it just closes the
     * dialog. It needs an attached activity, because the builder is given getActivity().
     */
    private void showDialog(String msg) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ViewAllActivity.class);
        v.getId();
    }
}
