/*
 * Lets the user pick one genre for movies and one for TV shows, and turn on at most one of the two
 * filters. Every choice is kept in the default SharedPreferences. onCreate restores the switches,
 * then loads each genre list from a JSON cache in preferences or, the first time, from a Retrofit
 * call that fills that cache. Each list becomes a row of single-select tags whose positions match
 * list indexes, so a tap stores both the GenereItem and its index. Load errors show a reload menu
 * item, and Done writes the genre of each checked switch as JSON and closes.
 */
package info.androidhive.slidingmenu.activities_main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySearchFilter extends AppCompatActivity {

    /**
     * Preference keys under which Done stores the chosen genre as Gson JSON, one key per content
     * type.
     */
    public static String GENERE_ITEM_MOVIE="GENERE_ITEM_MOVIE";
    public static String GENERE_ITEM_TV_SHOWS="GENERE_ITEM_TV_SHOWS";

    @BindView(R.id.switchMovies)
    Switch switchMovies;
    @BindView(R.id.switchTvShows)
    Switch switchTvShows;
    /**
     * Genres that Done will save. They are set from the loaded list and replaced on each tag tap,
     * and stay null while a list is empty or not yet loaded.
     */
    GenereItem itemMovie,itemTvShow;
    /**
     * Holds the JSON last written by Done; it is only used there.
     */
    String json;
    /**
     * Presence flags: the stored value equals the key, and the code only ever checks whether the
     * key exists.
     */
    public static final String MOVIES_ENABLED="MOVIES_ENABLED";
    public static final String TVSHOWS_ENABLED="TVSHOWS_ENABLED";
    @BindView(R.id.job_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressMovies)
    SpinKitView progressMovies;
    @BindView(R.id.progressTvShows)
    SpinKitView progressTvShows;
    @BindView(R.id.tagFlowLayoutMovies)
    TagFlowLayout tagFlowLayoutMovies;
    @BindView(R.id.tagFlowLayoutTvShows)
    TagFlowLayout tagFlowLayoutTvShows;
    TagAdapter tagAdapterMovies;
    /**
     * Set in init; nothing may read it before init runs in onCreate.
     */
    SharedPreferences sharedPreferences = null;
    /**
     * Retrofit services, one per content type, created as field initializers when the activity
     * object is constructed.
     */
    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    Context context;
    ArrayList<GenereItem> genereItemsMovies = new ArrayList<>();
    ArrayList<GenereItem> genereItemsTvShows = new ArrayList<>();
    /**
     * One editor reused for every write; each apply commits all puts and removes pending on it at
     * that moment.
     */
    SharedPreferences.Editor editor;
    TagAdapter tagAdapterTvShows=null;
    String selectedCatMovies = "";
    String selectedCatTvShows = "";
    /**
     * Keys for the tapped tag index, stored as a decimal string; the next cached load uses it to
     * pick both the highlighted tag and the saved genre.
     */
    static final String POS_CAT_MOVIES="TAG_CAT_MOVIES";
    static final String POS_CAT_TVSHOES="TAG_CAT_TVSHOES";
    /**
     * Last index strings read back from preferences by getPositionMovies and getPositionTv.
     */
    String posMovies = "";
    String posTv = "";
    /**
     * Shared Gson instance used by Done to serialize the chosen genres.
     */
    Gson gson=new Gson();
    /**
     * Null until onPrepareOptionsMenu stores it, which shows the reload item while reloadVisible
     * is set; the network callbacks set that flag and ask for the menu to be prepared again.
     */
    Menu menu = null;
    /**
     * Starts false, so the reload item stays hidden until a load fails.
     */
    boolean reloadVisible = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_searching_filters);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.filter);

        // init must come first, because every later step reads sharedPreferences or writes through
        // editor.
        init();

        // Runs before setUpSwitches, so the setChecked calls here restore the saved state without
        // firing the listeners and rewriting preferences.
        checkMultiSearchingEnabling();

        setUpSwitches();

        // Click listeners are attached before the loaders run, because a cached load fills the tag
        // rows at once.
        setupTagFlowLayouts();

        // Both loads start here. Without a cache each one returns right after enqueueing, and
        // Retrofit delivers the callbacks later on the main thread.
        getGeneIdsForMoviesFirst();
        getGeneIdsForTvShows();
    }

    /**
     * Restores both switches from preference keys. With the multi-search key present, both are
     * off. Otherwise, with MOVIES_ENABLED present, movies is on and TV keeps its layout state.
     * Otherwise movies is off and TV is on only if TVSHOWS_ENABLED exists. The labels then follow
     * the checked state.
     */
    private void checkMultiSearchingEnabling() {
        if(sharedPreferences.contains("ENABLING_MULTI_DEARCHING")) {
            switchMovies.setChecked(false);
            switchTvShows.setChecked(false);
        }
        else if(sharedPreferences.contains(MOVIES_ENABLED)){
            switchMovies.setChecked(sharedPreferences.contains(MOVIES_ENABLED)?true:false);
        }else{
            switchMovies.setChecked(false);
            switchTvShows.setChecked(sharedPreferences.contains(TVSHOWS_ENABLED)?true:false);
        }
        if(switchMovies.isChecked()){
            switchMovies.setText(R.string.movie_filters_enabled);
        }else{
            switchMovies.setText(R.string.movie_filters_disabled);
        }
        if(switchTvShows.isChecked()){
            switchTvShows.setText(R.string.tvshow_filters_enabled);
        }else{
            switchTvShows.setText(R.string.tvshow_filters_disabled);
        }
    }

    /**
     * The two listeners keep at most one switch on. Turning one on turns the other off and swaps
     * which enabled key is stored.
     */
    private void setUpSwitches() {
        switchMovies.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    editor.putString(MOVIES_ENABLED,MOVIES_ENABLED);
                    editor.remove(TVSHOWS_ENABLED);
                    editor.apply();
                    // Builds the warning dialog only when the multi-search key exists; with no
                    // such key this call does nothing.
                    showConfirmDisableMultiSearching();
                    // Fires the TV listener with false, which resets its label and key.
                    switchTvShows.setChecked(false);
                    switchMovies.setText(R.string.movie_filters_enabled);
                }else{
                    editor.remove(MOVIES_ENABLED).apply();
                    switchMovies.setText(R.string.movie_filters_disabled);
                }
            }
        });

        switchTvShows.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Fires the movie listener with false, which resets its label and key, before
                    // this switch's key is written.
                    switchMovies.setChecked(false);
                    editor.putString(TVSHOWS_ENABLED,TVSHOWS_ENABLED);
                    // The movie listener already removed this key. Removing it again keeps it
                    // absent when the movie switch was already off and its listener did not fire.
                    editor.remove(MOVIES_ENABLED);
                    editor.apply();
                    showConfirmDisableMultiSearchingForTv();
                    switchTvShows.setText(R.string.tvshow_filters_enabled);
                }else{
                    editor.remove(TVSHOWS_ENABLED).apply();
                    switchTvShows.setText(R.string.tvshow_filters_disabled);
                }
            }
        });

    }

    /**
     * Disable removes ENABLING_MULTI_DEARCHING; Cancel unchecks the movie switch, whose listener
     * then resets the label and removes the MOVIES_ENABLED key written before the dialog.
     */
    private void showConfirmDisableMultiSearching() {
       if(sharedPreferences.contains("ENABLING_MULTI_DEARCHING")){
           new FancyAlertDialog.Builder(this)
                   .setTitle("Warning")
                   .setBackgroundColor(Color.parseColor("#303F9F"))
                   .setMessage("MultiSearching Mode Will Be Disabled")
                   .setNegativeBtnText("Cancel")
                   .setPositiveBtnBackground(Color.parseColor("#4ea3af"))
                   .setPositiveBtnText("Disable")
                   .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                   .setAnimation(Animation.POP)
                   .isCancellable(true)
                   .setIcon(R.drawable.warning, Icon.Visible)
                   .OnPositiveClicked(new FancyAlertDialogListener() {
                       @Override
                       public void OnClick() {
                           editor.remove("ENABLING_MULTI_DEARCHING");
                           editor.apply();
                           Toast.makeText(context,"MultiSearching Disabled",Toast.LENGTH_SHORT).show();
                       }
                   })
                   .OnNegativeClicked(new FancyAlertDialogListener() {
                       @Override
                       public void OnClick() {
                           switchMovies.setChecked(false);
                       }
                   })
                   .build();
       }
    }
    /**
     * Same dialog as the movie version. Here Cancel unchecks the TV switch, whose listener resets
     * the label and removes TVSHOWS_ENABLED.
     */
    private void showConfirmDisableMultiSearchingForTv() {
        if(sharedPreferences.contains("ENABLING_MULTI_DEARCHING")){
            new FancyAlertDialog.Builder(this)
                    .setTitle("Warning")
                    .setBackgroundColor(Color.parseColor("#303F9F"))
                    .setMessage("MultiSearching Mode Will Be Disabled")
                    .setNegativeBtnText("Cancel")
                    .setPositiveBtnBackground(Color.parseColor("#4ea3af"))
                    .setPositiveBtnText("Disable")
                    .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                    .setAnimation(Animation.POP)
                    .isCancellable(true)
                    .setIcon(R.drawable.warning, Icon.Visible)
                    .OnPositiveClicked(new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            editor.remove("ENABLING_MULTI_DEARCHING");
                            editor.apply();
                            Toast.makeText(context,"MultiSearching Disabled",Toast.LENGTH_SHORT).show();
                        }
                    })
                    .OnNegativeClicked(new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            switchTvShows.setChecked(false);
                        }
                    })
                    .build();
        }
    }

    /**
     * Highlights the saved movie tag, so tagAdapterMovies must already be set. A stored "5"
     * selects the sixth tag; with no stored index, index 2 is selected.
     */
    private void getPositionMovies() {
        if (sharedPreferences.contains(POS_CAT_MOVIES)) {
            posMovies = sharedPreferences.getString(POS_CAT_MOVIES, String.valueOf(0));
            tagAdapterMovies.setSelectedList(Integer.parseInt(posMovies));
        }
        else{
            tagAdapterMovies.setSelectedList(2);
        }
    }

    /**
     * TV counterpart of getPositionMovies, with the same default of index 2.
     */
    private void getPositionTv() {
        if (sharedPreferences.contains(POS_CAT_TVSHOES)) {
            posTv = sharedPreferences.getString(POS_CAT_TVSHOES, String.valueOf(0));
            tagAdapterTvShows.setSelectedList(Integer.parseInt(posTv));
        }
        else{
        tagAdapterTvShows.setSelectedList(2);
        }
    }

    /**
     * Cache first: a TV genre list kept as JSON under GENERE_IDS_EN is used without a network
     * call. Otherwise the list is fetched and that key is written, so later opens and reloads read
     * the cache.
     */
    private void getGeneIdsForTvShows() {
        	if(sharedPreferences.contains("GENERE_IDS_EN")){
                   Gson gson = new Gson();
                   String json = sharedPreferences.getString("GENERE_IDS_EN", null);
                   // The TypeToken carries the ArrayList<GenereItem> element type, which Gson
                   // needs to build GenereItem objects rather than generic maps.
                   Type type = new TypeToken<ArrayList<GenereItem>>() {}.getType();
                   genereItemsTvShows = gson.fromJson(json, type);
                   if(!genereItemsTvShows.isEmpty()){
                       // Done saves the stored genre, the one highlighted, unless a tag is tapped.
                       itemTvShow = genereItemsTvShows.get(Integer.parseInt(sharedPreferences.getString(POS_CAT_TVSHOES, "0")));
                   }
                   progressTvShows.setVisibility(View.GONE);
                   // The adapter must be set before getPositionTv, which calls setSelectedList on
                   // tagAdapterTvShows.
                   setAdapterForTagFlowLayoutTvShows(genereItemsTvShows);
                   getPositionTv();
               }
               else{
        // The network request runs asynchronously; until a callback arrives the progress view
        // stays visible and no tags are shown.
        apiServiceTvShows.getTvGenereIds_En().enqueue(new Callback<GenereItemList>() {
            @Override
            public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {
                if(response.isSuccessful()){
                    // Replaces the list that the tag click listener indexes into; the adapter
                    // below is built from this same list, so positions stay in step.
                    genereItemsTvShows = response.body().getGenereItems();
                    Gson gson = new Gson();
                    String json = gson.toJson(genereItemsTvShows);
                    editor.putString("GENERE_IDS_EN", json);
                    editor.apply();
                    if(!genereItemsTvShows.isEmpty()){
                        // A fresh list sets the Done choice to index 0, and this path selects no
                        // tag.
                        itemTvShow = genereItemsTvShows.get(0);
                    }
                    setAdapterForTagFlowLayoutTvShows(genereItemsTvShows);
                    // Hides reload after a successful fetch, through onPrepareOptionsMenu.
                    reloadVisible = false;
                    invalidateOptionsMenu();
                    progressTvShows.setVisibility(View.GONE);
                } else {
                    // A non-2xx response is handled like a network failure: an error banner
                    // appears and reload is shown.
                    showMError();
                }
            }
                   @Override
                   public void onFailure(Call<GenereItemList> call, Throwable t) {
                       showMError();
                   }
        });
    }
    }

    /**
     * Movie counterpart of getGeneIdsForTvShows, with its cache kept under
     * GENERE_IDS_EN_FOR_MOVIES.
     */
    private void getGeneIdsForMoviesFirst() {
        if(sharedPreferences.contains("GENERE_IDS_EN_FOR_MOVIES")){
            Gson gson = new Gson();
            String json = sharedPreferences.getString("GENERE_IDS_EN_FOR_MOVIES", null);
            Type type = new TypeToken<ArrayList<GenereItem>>() {}.getType();
            genereItemsMovies = gson.fromJson(json, type);
            if(!genereItemsMovies.isEmpty()){
                // The index comes from POS_CAT_MOVIES and defaults to 0; a stored "3" picks the
                // fourth cached genre.
                itemMovie = genereItemsMovies.get(Integer.parseInt(sharedPreferences.getString(POS_CAT_MOVIES, "0")));
            }
            progressMovies.setVisibility(View.GONE);
            setAdapterForTagFlowLayoutMovies(genereItemsMovies);
            getPositionMovies();
        } else {
        apiService.getGenereIdsMovies().enqueue(new Callback<GenereItemList>() {
            @Override
            public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {
                if (response.isSuccessful()){
                    genereItemsMovies = response.body().getGenereItems();
                    Gson gson = new Gson();
                    String json = gson.toJson(genereItemsMovies);
                    editor.putString("GENERE_IDS_EN_FOR_MOVIES", json);
                    editor.apply();
                    if(!genereItemsMovies.isEmpty()){
                        itemMovie = genereItemsMovies.get(0);
                    }
                    progressMovies.setVisibility(View.GONE);
                    setAdapterForTagFlowLayoutMovies(genereItemsMovies);
                    reloadVisible = false;
                    invalidateOptionsMenu();
                }
                else {
                   // Unlike the TV loader, an unsuccessful response here only shows a toast and
                   // leaves reloadVisible unchanged.
                   Toast.makeText(context,"Error Respon",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GenereItemList> call, Throwable t) {
             showMError();
            }

        });
        }
    }

    /**
     * context is this activity, so the cast holds. invalidateOptionsMenu leads to
     * onPrepareOptionsMenu, which then shows the reload item.
     */
    private void showMError() {
        Sneaker.with((Activity) context)
                .setTitle("Network Error, Check Internet Connection.")
                .sneakError();
        reloadVisible = true;
        invalidateOptionsMenu();

    }

    private void setupTagFlowLayouts() {
        // A max select count of 1 makes each row single-choice.
        tagFlowLayoutMovies.setMaxSelectCount(1);
        tagFlowLayoutTvShows.setMaxSelectCount(1);
        tagFlowLayoutMovies.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes genereItemsMovies because the adapter's names were built from
                // it in order. The saved index lets the next cached load restore both the
                // highlight and the item.
                itemMovie = genereItemsMovies.get(position);
                editor.putString(POS_CAT_MOVIES, String.valueOf(position));
                editor.apply();
                selectedCatMovies = itemMovie.getName();
                return true;
            }
        });
        // The selection sets go unused; all state changes come from the click listeners.
        tagFlowLayoutMovies.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        tagFlowLayoutTvShows.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                itemTvShow = genereItemsTvShows.get(position);
                editor.putString(POS_CAT_TVSHOES, String.valueOf(position));
                editor.apply();
                selectedCatTvShows = itemTvShow.getName();
                return true;
            }
        });
        tagFlowLayoutTvShows.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    /**
     * Builds one name per genre in list order, so tag n maps to index n. The adapter is kept in
     * tagAdapterMovies for setSelectedList.
     */
    private void setAdapterForTagFlowLayoutMovies(ArrayList<GenereItem> genereItemsMovies) {
        List<String> strings = new ArrayList<>();
        for (int i = 0 ;i<genereItemsMovies.size() ; i++){
            strings.add(genereItemsMovies.get(i).getName());
        }

        tagFlowLayoutMovies.setAdapter(tagAdapterMovies = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the tag gets layout params from the flow
                // layout, which adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_selector,
                        tagFlowLayoutMovies, false);
                tv.setText(s);
                return tv;
            }
        });

    }

    /**
     * Same as the movie version, for the TV row and tagAdapterTvShows.
     */
    private void setAdapterForTagFlowLayoutTvShows(ArrayList<GenereItem> genereItemsTvShows) {
        List<String> strings = new ArrayList<>();

        for (int i = 0 ;i<genereItemsTvShows.size() ; i++){
            strings.add(genereItemsTvShows.get(i).getName());
        }

        tagFlowLayoutTvShows.setAdapter(tagAdapterTvShows = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_selector,
                        tagFlowLayoutTvShows, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    private void init() {
        context = this;
        // Uses the default SharedPreferences file; a single editor is taken once and reused for
        // all later writes.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    /**
     * This and the lifecycle overrides below only call super and add no behavior.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds reload and doneEditting; onPrepareOptionsMenu hides reload while
        // reloadVisible is false.
        getMenuInflater().inflate(R.menu.menu_search_filter_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            // Reload reruns both loaders. A type that is already cached is read from preferences
            // again without changing reloadVisible, so only an uncached type is fetched.
            case R.id.reload:
                getGeneIdsForMoviesFirst();
                getGeneIdsForTvShows();
                break;

            case R.id.doneEditting:
                // Only checked switches write their genre; an unchecked type keeps whatever value
                // its key already holds.
                if(switchTvShows.isChecked()){
                    final Type type = new TypeToken<GenereItem>() {}.getType();
                    json = gson.toJson(itemTvShow,type);
                    editor.putString(GENERE_ITEM_TV_SHOWS,json);
                }
                if(switchMovies.isChecked()){
                    final Type type = new TypeToken<GenereItem>() {}.getType();
                    json = gson.toJson(itemMovie,type);
                    editor.putString(GENERE_ITEM_MOVIE,json);
                }
                // One apply commits both puts before the activity finishes.
                editor.apply();
                finish();
                break;
        }
        // Passes every item on to super, including the two handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the menu, and shows or hides the reload item as the loaders last asked.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        menu.findItem(R.id.reload).setVisible(reloadVisible);
        return super.onPrepareOptionsMenu(menu);
    }
}
