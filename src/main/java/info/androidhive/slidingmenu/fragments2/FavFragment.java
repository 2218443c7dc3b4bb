/*
 * Shows a tabbed pager of FragmentFavContent pages inside R.layout.fragment_video_songs. onCreate
 * sets up Crashlytics through Fabric, keeps the host activity as context, opens the default
 * SharedPreferences with an editor, and pops the "HISTORY_OR_FAV" value from CachePot into
 * HistOrFav. Once the view exists, onViewCreated calls initFragmentVideoSongs. It adds a tab strip
 * layout taken from a Demo entry, builds one page per favs_strings entry carrying its index and
 * HistOrFav, and binds the pages to the ViewPager and SmartTabLayout. HistOrFav has to be popped
 * in onCreate before that runs, because it decides whether entry 0 gets a page.
 */
package info.androidhive.slidingmenu.fragments2;

import android.app.Activity;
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
import com.github.kimkevin.cachepot.CachePot;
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

/**
 * Serves as its own View click listener and as the item-changed listener that
 * initDiscreteScrollView registers on a DiscreteScrollView.
 */
public class FavFragment extends Fragment implements View.OnClickListener, DiscreteScrollView.OnItemChangedListener {

    public static final String TRAILER_NOW_PLAYING = "TRAILER_NOW_PLAYING";
    public static final String ViewAllPopMovies = "ViewAllPopMovies";
    public static final String ViewAllTopMovi = "ViewAllTopMovi";
    public static final String ViewAllUpComingMovi = "viewAllUpComingMovi";
    public static final String TRAILER_UP_COMING = "TRAILER_UP_COMING";
    public static final String TRAILER_POPULAR = "TRAILER_POPULAR";

    public static final String NETWORK_ERROR = "Network Error, Check Internet Con.";
    public static final String TRAILER_TOP_RATED = "TRAILER_TOP_RATED";
    private static final String NO_INTERNET_CONNECT = "NO_INTERNET_CONNECT";
    public static final String ViewAllType = "ViewAllType";
    private static final String TAG = FavFragment.class.getSimpleName();
    public static final String GENERE_IDS_EN = "GENERE_IDS_EN";
    String[] titles = {"Android", "Beta", "Cupcake", "Donut", "Eclair",
            "Froyo", "Gingerbread", "Honeycomb", "Ice Cream Sandwich",
            "Jelly Bean", "KitKat", "Lollipop", "Marshmallow", "Nougat",
            "Oreo"};
    int index = 0;
    boolean error = false;
    MaterialSearchView materialSearchView;
    DiscreteScrollView itemPicker;
    ArrayList<ImageItem> itemsPopular;
    List<ImageItem> listRecommen = new ArrayList<>();
    /**
     * These service instances are fetched during field initialization, so they exist as soon as
     * the fragment object is constructed, before any lifecycle callback.
     */
    ApiServiceGenereIds apiServiceGenereIds = RetroClientGenerIds.getApiService();
    ArrayList<GenereItem> genereItemsEn = null;
    String personId = "";
    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    ApiServiceCasts apiServiceCasts = RetroClientCasts.getApiService();
    DiscreteScrollView discScrollViewTvShows;
    SpinKitView progressMovies, progressTvShows;
    View progressPopularSection;
    RecyclerView rvMovies, rvTvShows;
    SharedPreferences sharedPreferences;
    Menu menu;
    MenuItem menuItem;
    SharedPreferences.Editor editor;
    LinearLayout llPopular;
    PersonTvShow personTvShow;
    InfiniteScrollAdapter viewPagerAdapter;
    MultiSnapRecyclerView rvPopular;
    MultiSnapRecyclerView rvUpcomingMovies;
    MultiSnapRecyclerView rvTopRatedMovies;
    Button btnRetryPopular;
    private FrameLayout fragmentContainer;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Returns a new fragment with no arguments set, so the pages it later shows depend only on the
     * CachePot value popped in onCreate.
     */
    public static FavFragment newInstance(String title) {
        FavFragment f = new FavFragment();
        Bundle b = new Bundle();
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate with the host activity, so Crashlytics is set up before any page
        // is built.
        Fabric.with(getActivity(), new Crashlytics());
        // The host activity is kept for later use, such as the vertical layout manager built in
        // setupRecyclerView.
        context = getActivity();
        setHasOptionsMenu(true);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A single editor is opened here and held for the fragment's lifetime, instead of calling
        // edit() at each write.
        editor = sharedPreferences.edit();
        // A String is expected under "HISTORY_OR_FAV". Null here means initFragmentVideoSongs
        // shows every tab, including entry 0.
        HistOrFav = CachePot.getInstance().pop("HISTORY_OR_FAV");
    }


    private ArrayList<String> data = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with its parent only for layout params and is not attached; the
        // fragment framework adds the returned view.
        viewRoot = inflater.inflate(R.layout.fragment_video_songs, container, false);

        return viewRoot;
    }


    View viewRoot;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initFragmentVideoSongs looks up views through getView(), which is null until
        // onCreateView has returned, so it cannot move into onCreate.
        initFragmentVideoSongs();
    }

    /**
     * Sets up a vertical list using the stored context. Calls that pass a MultiSnapRecyclerView
     * resolve to the more specific horizontal overload further down instead of this one.
     */
    public RecyclerView setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // which saves layout passes.
        recyclerView.setHasFixedSize(true);
        return recyclerView;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filled in by onCreate, read by initFragmentVideoSongs to choose the first tab, and copied
     * into every page's bundle.
     */
    String HistOrFav = null;

    Context context;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // A successful result for request 9999 is consumed here
        if (requestCode != 9999 || resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Chooses the menu in onPrepaOptionsMenu: true inflates the bordered heart menu and false the
     * filled one.
     */
    boolean flag = true;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * The menu is cleared before inflating, so the heart menu replaces the existing items instead
     * of being added next to them.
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

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }



    /**
     * Builds the tab pages. Example with a three-entry favs_strings: a null HistOrFav gives pages
     * with index 0, 1 and 2, while a non-null value gives only 1 and 2. The index always stays the
     * array position, so each page's index matches its title.
     */
    private void initFragmentVideoSongs() {
        // The Demo entry at position 8 in the enum's declaration order supplies both the tab
        // layout and its setup.
        Demo demo = Demo.values()[8];
        ViewGroup tab = (ViewGroup) getView().findViewById(R.id.tab);
        // The tab layout is inflated against the container for its layout params, then added
        // explicitly.
        tab.addView(LayoutInflater.from(getActivity()).inflate(demo.layoutResId, tab, false));
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) getView().findViewById(R.id.viewpagertab);

        // The tab strip is configured here, before setViewPager binds it.
        demo.setup(viewPagerTab);

        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        if (HistOrFav == null){
            // The string array is reloaded on each loop test and each title lookup. The count and
            // titles stay the same because the resource is fixed.
            for (int i = 0; i < getResources().getStringArray(R.array.favs_strings).length; i++) {
                Bundle b = new Bundle();
                b.putInt("index", i);
                // On this branch every page receives a null "HISTORY_OR_FAV".
                b.putString ("HISTORY_OR_FAV", HistOrFav);
                pages.add(FragmentPagerItem.of(getResources().getStringArray(R.array.favs_strings)[i],
                        FragmentFavContent.class, b));
            }
        }else {
            // Starting at 1 leaves entry 0 out whenever a value was popped.
            for (int i = 1; i < getResources().getStringArray(R.array.favs_strings).length; i++) {
                Bundle b = new Bundle();
                b.putInt("index", i);
                b.putString ("HISTORY_OR_FAV", HistOrFav);
                pages.add(FragmentPagerItem.of(getResources().getStringArray(R.array.favs_strings)[i],
                        FragmentFavContent.class, b));
            }
        }

        // The pages are managed by this fragment's child manager, so they go with its view.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);

        // SmartTabLayout builds its tabs from the pager's adapter, so this has to come after
        // setAdapter.
        viewPagerTab.setViewPager(viewPager);
    }


    /**
     * Lays the picker out horizontally and reports item changes to this fragment. Items away from
     * the centre shrink toward 80% of their size as they scroll.
     */
    private void initDiscreteScrollView(DiscreteScrollView itemPicker) {
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.addOnItemChangedListener(this);
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {


    }




    /**
     * Horizontal counterpart of the vertical setup above, built from getActivity() instead of the
     * stored context.
     */
    private MultiSnapRecyclerView setupRecyclerView(MultiSnapRecyclerView multiSnapRecyclerView) {
        LinearLayoutManager firstManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        multiSnapRecyclerView.setLayoutManager(firstManager);
        multiSnapRecyclerView.setHasFixedSize(true);
        return multiSnapRecyclerView;
    }


    /**
     * Shows a message with one "Okay" button. Its listener does nothing, so a tap only dismisses
     * the dialog through the standard AlertDialog behaviour.
     */
    private void showDialog(String message) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("Okay",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0,
                                                int arg1) {
                            }
                        }).show();
    }




    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ViewAllActivity.class);
        switch (v.getId()) {
        }
    }


}
