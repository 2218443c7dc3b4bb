/*
 * Shows one of three locally saved lists, chosen by the "index" argument: 0 shows a grid of saved
 * people, 1 shows TV shows and 2 shows movies. For 1 and 2, a non-empty "HISTORY_OR_FAV" argument
 * switches the list from favorite titles to watched trailers. Every call to getData reloads the
 * chosen table with listAll and installs a new adapter; it runs when the view is created, in
 * onStart and on pull-to-refresh. Tapping a favorite or person opens a bottom sheet that can open
 * a details screen or delete the row, with undo. Tapping a trailer opens a sheet that can preview,
 * share, add to the watch-later table or download it. A download is a YouTube link extraction
 * followed by a PRDownloader task, and it shares its id, file name and dialog views through
 * fields.
 */
package info.androidhive.slidingmenu.fragments2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.github.kimkevin.cachepot.CachePot;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.query.Condition;
import com.orm.query.Select;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.activities_main.YoutubeVidWatchActivity;
import info.androidhive.slidingmenu.adapter_hist.RecyclerAdapterMovHist;
import info.androidhive.slidingmenu.adapter_hist.RecyclerAdapterTvHist;
import info.androidhive.slidingmenu.adapters.ViewAllAdapter;
import info.androidhive.slidingmenu.adapters_fav.AdapterMovies;
import info.androidhive.slidingmenu.adapters_fav.AdapterTvShows;
import info.androidhive.slidingmenu.adapters_fav.GridAdapterPeople;
import info.androidhive.slidingmenu.client.RetroClientVideoSong;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.model.VideoSongItem;
import info.androidhive.slidingmenu.model_sugar_tables.ImageItem;
import info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovHist;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvHist;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvShows;
import info.androidhive.slidingmenu.service.ApiServiceVidSongs;
import info.androidhive.slidingmenu.setup.Setup;
import info.androidhive.slidingmenu.sharing.Sharing;
import info.androidhive.slidingmenu.sweet_alert.SweetAlertDlg;
import info.androidhive.slidingmenu.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 * Implementing OnRefreshListener lets both the people swipe layout and the list swipe layout call
 * onRefresh, which simply re-runs getData for the current index.
 */
public class FragmentFavContent extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as both the key and the value of an extra, and only by the movie details path in
     * showDialogMovies; the TV show path starts the same activity without it.
     */
    public static final String FROM_FAV_FRAGMENT = "FROM_FAV_FRAGMENT";
    private static final String TAG = FragmentFavContent.class.getSimpleName();
    public static final String TAG_String_Request = "MyTag";
    /**
     * The same string is pushed as a CachePot key in both trailerPreview methods; the fragment
     * argument read in onCreate uses the different key "HISTORY_OR_FAV".
     */
    public static final String HIST_OR_FAV = "HIST_OR_FAV";
    StringRequest stringRequest;
    RequestQueue requestQueue;
    /**
     * Only one of these is bound per instance: swipeRefreshLayoutPeoples for index 0 in
     * initGridViewOfPeoples, swipeRefreshLayout for indexes 1 and 2 in init.
     */
    SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayoutPeoples;
    View view;
    RecyclerView recyclerView;
    AdapterMovies adapterMovies;
    AdapterTvShows adapterTvShows;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Context context;
    /**
     * Selects both the layout and the data set: 0 is people, 1 is TV shows, 2 is movies. A missing
     * argument reads as 0. Any other value inflates the recycler layout, but getData then matches
     * no case and loads nothing.
     */
    int index = 0;
    View progressView;
    GridView gridViewPeoples;
    /**
     * Holds the last person deleted from the grid so the Snackbar undo can save it back. A second
     * delete before undo replaces it.
     */
    PeopleItem peopleItemTemp;
    private GridAdapterPeople gridAdapterPeople;
    ArrayList<VideoSongItem> songItemArrayList = new ArrayList<>();
    ApiServiceVidSongs apiServiceVidSongs = RetroClientVideoSong.getApiService();
    /**
     * Stays null until the index-2 favorites branch loads it. Row taps and deletes index into it
     * by adapter position, so it must always be the same list that the current AdapterMovies
     * shows; deleteItem and restoreItem reassign it together with the adapter for that reason.
     */
    List<ImageItem> imageItems = null;
    /**
     * Same rule as imageItems, for the TV show favorites adapter.
     */
    List<ImageItemTvShow> imageItemTvShows = new ArrayList<>();
    /**
     * Only the favorites and people sheets are stored here, so that onConfigurationChanged and
     * onResume can close them. The trailer sheets built in showBottomSheetBuilder and
     * showBottomSheetBuilderTv are local and are not closed there.
     */
    BottomSheetMenuDialog bottomSheetMenuDialog = null;
    /**
     * Any non-empty string selects the history lists; null, which is what getString returns when
     * the argument is absent, selects favorites.
     */
    String histOrFav = null;
    MultiSnapRecyclerView multiSnapRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up with the host activity before the arguments are read, so a
        // failure in the lines below is already reported.
        Fabric.with(getActivity(), new Crashlytics());
        // getArguments() must be non-null: the fragment has to be created with an arguments bundle
        // or this line throws.
        index = getArguments().getInt("index");
        histOrFav = getArguments().getString("HISTORY_OR_FAV");

        context = getActivity();
        // The editor is kept for showDialogPeopleOptions, which writes the chosen person into the
        // default preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any stored favorites or people sheet that is still open when the configuration
        // changes.
        if (bottomSheetMenuDialog != null)
            bottomSheetMenuDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also covers coming back from ItemDetailsActivity or Main3Activity, which are started
        // from a sheet. A sheet already dismissed before the activity started is closed again
        // without effect.
        if (bottomSheetMenuDialog != null)
            bottomSheetMenuDialog.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot;
        // Index 0 gets the people grid layout. Every other index gets the recycler layout, which
        // init expects to contain swipeRefreshLayout, recyclerView and progress.
        // container.getContext() requires a non-null container.
        if (index == 0) {
            viewRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_people_fav, container, false);
        } else
            viewRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_fav_recycler, container, false);
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getData runs here and again in onStart, so on a first display each table is queried
        // twice and a second touch listener is added to the recycler.
        getData();
    }

    /**
     * Looks up the views through getView(), so it can run only after onCreateView has returned a
     * view; getData calls it for indexes 1 and 2 on every load.
     */
    private void init() {
        swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        progressView = getView().findViewById(R.id.progress);
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // setupRecyclerView installs a DefaultItemAnimator, and the slide-in animator set at the
        // end of this method replaces it.
        recyclerView = setupRecyclerView(recyclerView);

        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        // 500 ms is used for all four change kinds and matches the duration set on the adapter
        // wrappers in getData.
        int dur = 500;

        animator.setAddDuration(dur);
        animator.setRemoveDuration(dur);
        animator.setMoveDuration(dur);
        animator.setChangeDuration(dur);

        // The overshoot interpolator makes items slide slightly past their final place before
        // settling back.
        animator.setInterpolator(new OvershootInterpolator());
        recyclerView.setItemAnimator(animator);
    }

    @Override
    public void onStart() {
        super.onStart();
        getData();
    }

    /**
     * Dispatches on index. Each branch queries its whole table again and installs a new adapter,
     * so a refresh always shows the current table contents and never merges with the previous
     * list.
     */
    private void getData() {
        switch (index) {
            case 0:
                initGridViewOfPeoples();
                break;
            case 1:
                init();
                // The queries below run on the calling thread, so the content is already set when
                // the progress view goes away 1.5 s later.
                hideProgressViewLater();
                // TextUtils.isEmpty already returns true for null, so this is the same test as
                // !TextUtils.isEmpty(histOrFav).
                if (histOrFav != null && !TextUtils.isEmpty(histOrFav)) {
                    // listAll returns every stored row; the stored list is what the history sheet
                    // indexes by position.
                    videoItemTvHists = VideoItemTvHist.listAll(VideoItemTvHist.class);
                    if (videoItemTvHists != null) {
                        recyclerAdapterTvHist = new RecyclerAdapterTvHist(context, videoItemTvHists);
                        SlideInLeftAnimationAdapter alphaAdapter = new SlideInLeftAnimationAdapter(recyclerAdapterTvHist);
                        // With setFirstOnly(false), every bind animates, not only an item's first
                        // appearance, so rows slide in again while scrolling.
                        alphaAdapter.setFirstOnly(false);
                        alphaAdapter.setDuration(500);
                        recyclerView.setAdapter(alphaAdapter);
                        // RecyclerItemClickListener reports the tapped child view and its
                        // position. Because this runs on every getData call, each reload adds
                        // another listener next to the earlier ones.
                        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                showBottomSheetBuilderTv(videoItemTvHists, view, position);
                            }
                        }));
                    }
                } else {
                    imageItemTvShows = ImageItemTvShow.listAll(ImageItemTvShow.class);
                    if (imageItemTvShows != null) {
                        adapterTvShows = new AdapterTvShows(context, imageItemTvShows, recyclerView);
                        SlideInLeftAnimationAdapter alphaAdapter = new SlideInLeftAnimationAdapter(adapterTvShows);
                        alphaAdapter.setFirstOnly(false);
                        alphaAdapter.setDuration(500);
                        recyclerView.setAdapter(alphaAdapter);
                        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Converts the saved table row into the network model that the
                                // details screen reads. The stored TvShowId becomes the model id,
                                // not the table's own id.
                                ImageItemTvShow imageItemTvShow = imageItemTvShows.get(position);
                                info.androidhive.slidingmenu.model.ImageItemTvShow imageItem = new info.androidhive.slidingmenu.model.ImageItemTvShow();
                                imageItem.setId(imageItemTvShow.getTvShowId());
                                imageItem.setPoster_path(imageItemTvShow.getPoster_path());
                                imageItem.setBackdrop_path(imageItemTvShow.getBackdrop_path());
                                imageItem.setOriginal_name(imageItemTvShow.getOriginal_name());
                                imageItem.setFirst_air_date(imageItemTvShow.getFirst_air_date());
                                imageItem.setVote_count(imageItemTvShow.getVote_count());
                                imageItem.setOverview(imageItemTvShow.getOverview());
                                // Genres are stored as one comma-separated string and split back
                                // into a list, for example "18,10765" becomes ["18", "10765"]. A
                                // null string leaves the genre list unset.
                                if (imageItemTvShow.getGenre_ids_string_comma_separated() != null) {
                                    List<String> genreIds = Arrays.asList(imageItemTvShow.getGenre_ids_string_comma_separated().split(","));
                                    imageItem.setGenre_ids(genreIds);
                                }
                                showDialogTvShows(imageItem, position);
                            }
                        }));
                    }
                }
                // Clears a pull-to-refresh spinner once the list is installed; a load started from
                // onStart has no spinner running, and nothing changes.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                break;
            case 2:
                init();
                hideProgressViewLater();
                // In the movies branch, the spinner is cleared before the table is queried rather
                // than after.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                if (histOrFav != null && !TextUtils.isEmpty(histOrFav)) {
                    videoItemMovHists = VideoItemMovHist.listAll(VideoItemMovHist.class);
                    if (videoItemMovHists != null) {
                        recyclerAdapterMovHist = new RecyclerAdapterMovHist(context, videoItemMovHists);
                        SlideInLeftAnimationAdapter alphaAdapter = new SlideInLeftAnimationAdapter(recyclerAdapterMovHist);
                        alphaAdapter.setFirstOnly(false);
                        alphaAdapter.setDuration(500);
                        recyclerView.setAdapter(alphaAdapter);
                        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                showBottomSheetBuilder(videoItemMovHists, view, position);
                            }
                        }));
                    }
                } else {
                    imageItems = ImageItem.listAll(ImageItem.class);
                    if (imageItems != null) {
                        adapterMovies = new AdapterMovies(context, imageItems, recyclerView);
                        SlideInLeftAnimationAdapter alphaAdapter = new SlideInLeftAnimationAdapter(adapterMovies);
                        alphaAdapter.setFirstOnly(false);
                        alphaAdapter.setDuration(500);
                        recyclerView.setAdapter(alphaAdapter);
                        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Same conversion as the TV branch, from the saved movie row to
                                // the network movie model.
                                ImageItem savedItem = imageItems.get(position);
                                info.androidhive.slidingmenu.model.ImageItem movieItem = new info.androidhive.slidingmenu.model.ImageItem();
                                movieItem.setId(savedItem.getMovieId());
                                Log.e("id_1291", savedItem.getMovieId());
                                movieItem.setPoster_path(savedItem.getPoster_path());
                                // The stored backdrop holds a full image address; removing the
                                // fixed host prefix leaves only the relative path in the model.
                                // replaceAll reads the prefix as a regular expression, where each
                                // dot matches any character.
                                movieItem.setBackdrop_path(savedItem.getBackdrop_path().replaceAll("https://image.tmdb.org/t/p/w780//", ""));
                                Log.e("backDrop23913", savedItem.getBackdrop_path());
                                movieItem.setOriginal_title(savedItem.getOriginal_title());
                                movieItem.setRelease_date(savedItem.getRelease_date());
                                movieItem.setVote_count(savedItem.getVote_count());
                                movieItem.setOverview(savedItem.getOverview());
                                // A null genre string makes split throw NullPointerException,
                                // which the empty catch swallows, leaving the genre list unset.
                                // The TV branch handles the same case with a null check instead.
                                try {
                                    List<String> genreIds = Arrays.asList(savedItem.getGenre_ids_string_comma_separated().split(","));
                                    movieItem.setGenre_ids(genreIds);
                                    Log.e("Generes32", movieItem.getGenre_ids().toString());
                                } catch (Exception e) {

                                }
                                // The position is passed on so that a delete from the sheet can
                                // fetch the matching table row from imageItems.
                                showDialogMovies(movieItem, position);
                            }
                        }));
                    }
                }
                break;
        }
    }

    /*MOVIES*/
    private void trailerPreview(VideoItemMovHist videoItem) {
        Intent intent = new Intent(context, YoutubeVidWatchActivity.class);
        CachePot.getInstance().push("MOVIE_OR_TVSHOW", "Movies");
        CachePot.getInstance().push("HIST_OR_FAV", "hist");
        CachePot.getInstance().push(videoItem);
        startActivity(intent);
    }

    /*TVSHOWS*/
    private void trailerPreview(VideoItemTvHist videoItem) {
        Intent intent = new Intent(context, YoutubeVidWatchActivity.class);
        CachePot.getInstance().push("MOVIE_OR_TVSHOW", "TvShows");
        CachePot.getInstance().push("HIST_OR_FAV", "hist");
        CachePot.getInstance().push(videoItem);
        startActivity(intent);
    }

    /*MOVIES BOTTOM SHEET DIALOG*/
    private void showBottomSheetBuilder(List<VideoItemMovHist> videoItemArrayList, View view, int position) {
        VideoItemMovHist videoItem = videoItemArrayList.get(position);
        BottomSheetMenuDialog dialog = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_bottom_sheet_video_item_options, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.preview:
                        trailerPreview(videoItem);
                        break;
                    case R.id.share:
                        trailerShare(videoItem);
                        break;
                    case R.id.addToWatchList:
                        trailerAddToWatchList(videoItem);
                        break;
                    case R.id.download:
                        download(videoItem);
                        break;
                }
            }
        });
        // The sheet is kept only in a local variable, so it is not among those closed by onResume
        // or onConfigurationChanged.
        if (view.findViewById(R.id.ivLocked).getVisibility() != View.VISIBLE)
            dialog.show();
    }

    /*TVSHOWS BOTTOM SHEET DIALOG*/
    private void showBottomSheetBuilderTv(List<VideoItemTvHist> videoItemArrayList, View view, int position) {
        VideoItemTvHist videoItem = videoItemArrayList.get(position);
        BottomSheetMenuDialog dialog = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_bottom_sheet_video_item_options, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.preview:
                        trailerPreview(videoItem);
                        break;
                    case R.id.share:
                        trailerShare(videoItem);
                        break;
                    case R.id.addToWatchList:
                        trailerAddToWatchList(videoItem);
                        break;
                    case R.id.download:
                        downloadTvShow(videoItem);
                        break;
                }
            }
        });
        if (view.findViewById(R.id.ivLocked).getVisibility() != View.VISIBLE)
            dialog.show();
    }

    /*MOVIES*/
    AlertDialog.Builder builder;
    Button btnPreviewRelatedMovies, btnStartDownloading, btnCancelDownloading;
    Button btnDeleteFrom;
    ImageView btnGoTopMovies;
    TextView textViewProgress;
    ProgressBar progressBar;
    /**
     * Id of the one current PRDownloader task, shared by movie and TV downloads, so start, pause,
     * resume and cancel act on whichever task began last. It is reset to 0 on cancel and on error
     * so that the next start begins a new extraction.
     */
    int downloadIdOne;

    /**
     * Inflates the download panel, binds its buttons to this item and shows it as a dialog that
     * back presses and outside touches cannot close. Only "Okay" closes it, and closing it does
     * not cancel a running task.
     */
    private void download(VideoItemMovHist videoItem) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_downloading_video, null);
        btnStartDownloading = (Button) view.findViewById(R.id.btnStartDownloading);
        btnCancelDownloading = (Button) view.findViewById(R.id.btnCancelDownloading);
        textViewProgress = (TextView) view.findViewById(R.id.textViewProgress);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        btnStartDownloading.setOnClickListener(new View.OnClickListener() {
            // startDownloading calls Activity.getColor, which exists from API 23, hence the same
            // requirement on this listener.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                startDownloading(videoItem);
            }
        });
        btnCancelDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownloading();
            }
        });
        builder = new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /*TVSHOWS*/
    private void downloadTvShow(VideoItemTvHist videoItem) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_downloading_video, null);
        btnStartDownloading = (Button) view.findViewById(R.id.btnStartDownloading);
        btnCancelDownloading = (Button) view.findViewById(R.id.btnCancelDownloading);
        textViewProgress = (TextView) view.findViewById(R.id.textViewProgress);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        btnStartDownloading.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                startDownloadingTv(videoItem);
            }
        });
        btnCancelDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownloading();
            }
        });
        builder = new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * Cancels by the stored id and shows the toast whatever state the task was in, including when
     * no download was ever started.
     */
    private void cancelDownloading() {
        PRDownloader.cancel(downloadIdOne);
        Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
    }

    /**
     * One button cycles through three states. While RUNNING, a tap pauses and the pause listener
     * relabels the button Resume. While PAUSED, a tap disables the button, shows the spinning bar
     * and resumes. Any other status, for example id 0 after a cancel, starts a fresh link
     * extraction. The button is enabled again by onStartOrResume in downloadObj.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startDownloading(VideoItemMovHist videoItem) {
        if (com.downloader.Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.pause(downloadIdOne);
            return;
        }
        btnStartDownloading.setEnabled(false);
        progressBar.setIndeterminate(true);
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with colorPrimary2.
        progressBar.getIndeterminateDrawable().setColorFilter(getActivity().getColor(R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
        if (com.downloader.Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.resume(downloadIdOne);
            return;
        }
        extractYoutubeDownloadLink(videoItem);
    }

    /**
     * TV show copy of startDownloading, with the same three-state toggle on the shared
     * downloadIdOne.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startDownloadingTv(VideoItemTvHist videoItem) {
        if (com.downloader.Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.pause(downloadIdOne);
            return;
        }
        btnStartDownloading.setEnabled(false);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getActivity().getColor(R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
        if (com.downloader.Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.resume(downloadIdOne);
            return;
        }
        extractYoutubeDownloadLink(videoItem);
    }

    /**
     * Set by extractYoutubeDownloadLink before extraction starts and read by downloadObj when the
     * extraction callback runs.
     */
    String fileName;

    /*MOVIES*/
    private void extractYoutubeDownloadLink(VideoItemMovHist videoItem) {
        // For example, title "Dark Knight" and trailer name "Teaser 2" give "Dark Knight Teaser
        // 2.mp4", which the next line turns into "Dark_Knight_Teaser_2.mp4"; replacing "/" keeps a
        // name from being read as a subdirectory.
        fileName = videoItem.getMovie_original_title() + " " + videoItem.getName() + ".mp4";
        fileName = fileName.replaceAll("[ /]", "_");
        YouTubeUriExtractor youTubeUriExtractor = new YouTubeUriExtractor(
                getActivity()) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {
                if (ytFiles != null) {
                    int itag = 22;
                    // SparseArray.get(key, fallback) returns the entry stored under 22, or the
                    // first entry when that key is absent.
                    String downloadUrl = ytFiles.get(itag, ytFiles.valueAt(0)).getUrl();
                    String videoSavePath = Environment.getExternalStorageDirectory()
                            + "";
                    downloadObj(downloadUrl);
                }
            }
        };

        // Extraction runs in the background and reports back in onExtractionComplete. The loop
        // takes the first non-null format in ascending key order, starts one download with it and
        // returns so that no second download starts. A null array shows a toast; an array with no
        // usable entry ends silently.
        YouTubeExtractor ytEx = new YouTubeExtractor(getActivity()) {

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                if (ytFiles != null) {
                    int itag;
                    for (int i = 0; i < ytFiles.size(); i++) {
                        itag = ytFiles.keyAt(i);
                        YtFile ytFile = ytFiles.get(itag);
                        if (ytFile != null) {
                            String downloadUrl = ytFile.getUrl();
                            downloadObj(downloadUrl);
                            return;
                        }
                    }
                } else {
                    Toast.makeText(context, "Something went wrong we got no urls", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The watch page address is built from the trailer's stored key, so the key alone
        // identifies the video.
        ytEx.extract("https://www.youtube.com/watch?v=" + videoItem.getKey(), true, false);
    }

    /*TVSHOWS*/
    private void extractYoutubeDownloadLink(VideoItemTvHist videoItem) {
        fileName = videoItem.getMovie_original_title() + " " + videoItem.getName() + ".mp4";
        fileName = fileName.replaceAll("[ /]", "_");
        YouTubeUriExtractor youTubeUriExtractor = new YouTubeUriExtractor(
                getActivity()) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {
                if (ytFiles != null) {
                    int itag = 22;
                    String downloadUrl = ytFiles.get(itag, ytFiles.valueAt(0)).getUrl();
                    String videoSavePath = Environment.getExternalStorageDirectory()
                            + "";
                    downloadObj(downloadUrl);
                }
            }
        };

        YouTubeExtractor ytEx = new YouTubeExtractor(getActivity()) {

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                if (ytFiles != null) {
                    int itag;
                    for (int i = 0; i < ytFiles.size(); i++) {
                        itag = ytFiles.keyAt(i);
                        YtFile ytFile = ytFiles.get(itag);
                        if (ytFile != null) {
                            String downloadUrl = ytFile.getUrl();
                            downloadObj(downloadUrl);
                            return;
                        }
                    }
                } else {
                    Toast.makeText(context, "Something went wrong we got no urls", Toast.LENGTH_SHORT).show();
                }
            }
        };
        ytEx.extract("https://www.youtube.com/watch?v=" + videoItem.getKey(), true, false);
    }

    /**
     * Builds a request that saves fileName into the folder from Utils.getRootDirPath, attaches the
     * listeners that drive the dialog views, and starts it. start returns the new task id, which
     * is stored so the toggle and cancel buttons can address this task.
     */
    private void downloadObj(String downloadUrl) {
        downloadIdOne = PRDownloader.download(downloadUrl, Utils.getRootDirPath(getActivity()), fileName)
                .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        // The first start or a resume switches the bar to determinate, re-enables
                        // the start button that startDownloading disabled and relabels it Pause,
                        // so the next tap pauses.
                        progressBar.setIndeterminate(false);
                        btnStartDownloading.setEnabled(true);
                        btnStartDownloading.setText(R.string.pause);
                        btnCancelDownloading.setEnabled(true);
                    }
                }).setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        // The button stays enabled while paused, so the next tap reaches the
                        // PAUSED branch of startDownloading and resumes.
                        btnStartDownloading.setText(R.string.resume);
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        btnStartDownloading.setText(R.string.start);
                        btnCancelDownloading.setEnabled(false);
                        progressBar.setProgress(0);
                        textViewProgress.setText("");
                        // With the id back at 0, the next start tap does not match RUNNING or
                        // PAUSED and runs a fresh extraction.
                        downloadIdOne = 0;
                        progressBar.setIndeterminate(false);
                    }
                }).setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress progress) {
                        // The multiplication is done before the division in long arithmetic, so
                        // fractions are not lost and large sizes do not overflow. For example,
                        // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        progressBar.setProgress((int) progressPercent);
                        textViewProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                        progressBar.setIndeterminate(false);
                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // After completion the start button stays disabled and the cancel button
                        // is hidden. The dialog closed is the one in the alertDialog field, which
                        // is the most recently opened download dialog.
                        btnStartDownloading.setEnabled(false);
                        btnCancelDownloading.setEnabled(true);
                        btnCancelDownloading.setVisibility(View.INVISIBLE);
                        alertDialog.dismiss();
                        // The screen may have been left while the download ran.
                        if (isAdded()) {
                            new SweetAlertDlg(getActivity()).show(getString(R.string.app_name_root), getString(R.string.download_completed), SweetAlertDialog.SUCCESS_TYPE);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Puts the panel back into its startable state and clears the id, so the
                        // next tap runs a new extraction instead of resuming.
                        btnStartDownloading.setText(R.string.start);
                        if (isAdded()) {
                            new SweetAlertDlg(getActivity()).show(getString(R.string.app_name_root), getString(R.string.some_err_occurred), SweetAlertDialog.ERROR_TYPE);
                        }
                        textViewProgress.setText("");
                        progressBar.setProgress(0);
                        downloadIdOne = 0;
                        btnCancelDownloading.setEnabled(false);
                        progressBar.setIndeterminate(false);
                        btnStartDownloading.setEnabled(true);
                    }
                });
    }

    /**
     * Assigned in download and downloadTvShow and dismissed by onDownloadComplete.
     */
    AlertDialog alertDialog;
    String body;

    /*MOVIES*/
    private void trailerShare(VideoItemMovHist videoItem) {
        // Share text is the overview, a newline, then the watch page address built from the
        // trailer key.
        body = videoItem.getMovie_overview() + "\nhttps://www.youtube.com/watch?v=" + videoItem.getKey();
        new Sharing(getActivity()).shareTextUsingIntent(body);
    }

    /*TVSHOWS*/
    private void trailerShare(VideoItemTvHist videoItem) {
        // TV show variant of the same share text.
        body = videoItem.getMovie_overview() + "\nhttps://www.youtube.com/watch?v=" + videoItem.getKey();
        new Sharing(getActivity()).shareTextUsingIntent(body);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /*MOVIES*/
    private void trailerAddToWatchList(VideoItemMovHist videoItem) {
        List<VideoItemMovies> savedTrailers = Select.from(VideoItemMovies.class).where(
                Condition.prop("videoId").eq(videoItem.getVideoId()),
                Condition.prop("key").eq(videoItem.getKey()),
                Condition.prop("name").eq(videoItem.getName())).list();
        if (savedTrailers.isEmpty()) {
            // The constructor takes five values: video id, key, name, original title and overview,
            // copied straight from the history row.
            VideoItemMovies watchListItem = new VideoItemMovies(videoItem.getVideoId()
                    , videoItem.getKey(), videoItem.getName()
                    , videoItem.getMovie_original_title()
                    , videoItem.getMovie_overview());
            watchListItem.save();
            new SweetAlertDlg(getActivity()).show(getString(R.string.app_name_root), getString(R.string.saved_success_watch_later), SweetAlertDialog.SUCCESS_TYPE);
        } else {
            new SweetAlertDlg(getActivity()).show(getString(R.string.app_name_root), getString(R.string.already_exist_watch_later_list), SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    /*TVSHOWS*/
    private void trailerAddToWatchList(VideoItemTvHist videoItem) {
        List<VideoItemTvShows> savedTrailers = Select.from(VideoItemTvShows.class).where(
                Condition.prop("videoId").eq(videoItem.getVideoId()),
                Condition.prop("key").eq(videoItem.getKey()),
                Condition.prop("name").eq(videoItem.getName())).list();
        if (savedTrailers.isEmpty()) {
            VideoItemTvShows watchListItem = new VideoItemTvShows(videoItem.getVideoId()
                    , videoItem.getKey(), videoItem.getName()
                    , videoItem.getMovie_original_title()
                    , videoItem.getMovie_overview());
            watchListItem.save();
            new SweetAlertDlg(getActivity()).show(getString(R.string.app_name_root), getString(R.string.saved_success_watch_later), SweetAlertDialog.SUCCESS_TYPE);
        } else {
            new SweetAlertDlg(getActivity()).show(getString(R.string.app_name_root), getString(R.string.already_exist_watch_later_list), SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    /*MOVIES*/
    private void showDialogMovies(info.androidhive.slidingmenu.model.ImageItem imageItem, int pos) {
        // The sheet is stored in the field, so its own handlers and the lifecycle callbacks can
        // dismiss it. Each handler dismisses it before acting.
        bottomSheetMenuDialog = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_fav_section_item_options, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.previewDetailsOfMovTvPeople:
                        bottomSheetMenuDialog.dismiss();
                        // The details screen receives the model as JSON in the ITEM_CLICKED extra,
                        // with "Movies" as the type and the favorites flag. The TypeToken gives
                        // Gson the concrete model type to serialise.
                        Gson gson = new Gson();
                        Type type = new TypeToken<info.androidhive.slidingmenu.model.ImageItem>() {
                        }.getType();
                        String json = gson.toJson(imageItem, type);
                        Intent intent = new Intent(context, ItemDetailsActivity.class);
                        intent.putExtra("ITEM_CLICKED", json);
                        intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "Movies");
                        intent.putExtra(FROM_FAV_FRAGMENT, FROM_FAV_FRAGMENT);
                        startActivity(intent);
                        break;
                    case R.id.deleFromFavSection:
                        bottomSheetMenuDialog.dismiss();
                        // Deletion needs the stored table entity, not the converted model, so the
                        // row is fetched from imageItems by the tapped position.
                        deleteItem(imageItems.get(pos), pos);
                        break;
                }
            }
        });

        if (!bottomSheetMenuDialog.isShowing()) {
            bottomSheetMenuDialog.show();
        }

    }

    /*TVSHOWS*/
    private void showDialogTvShows(info.androidhive.slidingmenu.model.ImageItemTvShow imageItem, int position) {
        // TV show counterpart of showDialogMovies: the same two options, the "TvShows" type, and
        // no FROM_FAV_FRAGMENT extra.
        bottomSheetMenuDialog = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_fav_section_item_options, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.previewDetailsOfMovTvPeople:
                        bottomSheetMenuDialog.dismiss();
                        Gson gson = new Gson();
                        Type type = new TypeToken<info.androidhive.slidingmenu.model.ImageItemTvShow>() {
                        }.getType();
                        String json = gson.toJson(imageItem, type);
                        Intent intent = new Intent(context, ItemDetailsActivity.class);
                        intent.putExtra("ITEM_CLICKED", json);
                        intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "TvShows");
                        startActivity(intent);
                        break;
                    case R.id.deleFromFavSection:
                        bottomSheetMenuDialog.dismiss();
                        // Fetches the stored entity by the tapped position, which relies on
                        // imageItemTvShows matching the adapter's order.
                        deleteItem(imageItemTvShows.get(position), position);
                        break;
                }
            }
        });

        if (!bottomSheetMenuDialog.isShowing()) {
            bottomSheetMenuDialog.show();
        }

    }

    /*TVSHOWS*/
    private void deleteItem(ImageItemTvShow imageItem, int position) {
        // Asks for confirmation first. On confirm, the row is deleted, the list is rebuilt, and
        // the same dialog is switched into a success state with a new confirm listener. Confirming
        // that state shows a Snackbar whose undo saves the deleted entity again through
        // restoreItem.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_u_sure))
                .setContentText(getString(R.string.not_be_able_to_recover_item))
                .setConfirmText(getString(R.string.yeah_delete_it)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                imageItem.delete();
                // The plain adapter replaces the SlideInLeftAnimationAdapter wrapper, so the list
                // after a delete no longer slides items in. The list is requeried from the table
                // instead of removing one row, and the row taps read the new list.
                recyclerView.setAdapter(new AdapterTvShows(context, imageItemTvShows = ImageItemTvShow.listAll(ImageItemTvShow.class), recyclerView));
                sDialog.setTitleText(getString(R.string.deleted))
                        .setContentText(getString(R.string.deleted_success))
                        .setConfirmText(getString(R.string.okay))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The Snackbar is anchored to the recycler, and its undo closure
                                // keeps a reference to the deleted entity.
                                final Snackbar snackbar = Snackbar.make(recyclerView, imageItem.getOriginal_name() + " removed from favorite list!", Snackbar.LENGTH_LONG);
                                snackbar.setAction(getString(R.string.undo), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        restoreItem(position, imageItem);
                                    }
                                });
                                snackbar.setActionTextColor(Color.WHITE);
                                snackbar.show();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        })
                .show();
    }

    /*MOVIES*/
    private void deleteItem(ImageItem imageItem, int position) {
        // Movie counterpart of the TV show delete; its texts come from string resources, and undo
        // calls the movie overload of restoreItem.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_u_sure))
                .setContentText(getString(R.string.not_be_able_to_recover_item))
                .setConfirmText(getString(R.string.yeah_delete_it)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                imageItem.delete();
                // The table is queried again and imageItems is reassigned together with the new
                // adapter, so later taps index the updated list. The plain adapter replaces the
                // slide-in wrapper.
                recyclerView.setAdapter(new AdapterMovies(context, imageItems = ImageItem.listAll(ImageItem.class), recyclerView));
                sDialog.setTitleText(getString(R.string.deleted))
                        .setContentText(getString(R.string.deleted_success_alert))
                        .setConfirmText(getString(R.string.okay))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                final Snackbar snackbar = Snackbar.make(recyclerView, imageItem.getOriginal_title() + getString(R.string.deleted_from_fav), Snackbar.LENGTH_LONG);
                                snackbar.setAction(R.string.undo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        restoreItem(position, imageItem);
                                    }
                                });
                                snackbar.setActionTextColor(Color.WHITE);
                                snackbar.show();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        })
                .show();
    }

    /*MOVIES*/
    public void restoreItem(int position, ImageItem imageItem) {
        // Saving the deleted entity puts it back in the table. The list is then rebuilt from a
        // fresh query instead of being inserted at the old position, so the row appears wherever
        // the table order places it.
        imageItem.save();
        recyclerView.setAdapter(new AdapterMovies(context, imageItems = ImageItem.listAll(ImageItem.class), recyclerView));
    }

    /*TVSHOWS*/
    public void restoreItem(int position, ImageItemTvShow imageItem) {
        // TV show variant; it also reassigns imageItemTvShows so that row taps stay in step with
        // the new adapter.
        imageItem.save();
        recyclerView.setAdapter(new AdapterTvShows(context, imageItemTvShows = ImageItemTvShow.listAll(ImageItemTvShow.class), recyclerView));
    }

    // Hides the progress view after a short delay.
    private void hideProgressViewLater() {
        // The Handler binds to the looper of the calling thread, here the main thread, so the hide
        // runs on the UI thread 1500 ms later.
        final Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Binds the people layout, clears any refresh spinner and loads every saved person into a grid
     * adapter. Taps read the person back through the adapter with getItemAtPosition, so they
     * always follow the grid's current adapter rather than a separate list field.
     */
    private void initGridViewOfPeoples() {
        swipeRefreshLayoutPeoples = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayoutPeoples);
        swipeRefreshLayoutPeoples.setOnRefreshListener(this);
        Setup.getInstance(getActivity()).setupColorSchemeResources(swipeRefreshLayoutPeoples);
        if (swipeRefreshLayoutPeoples.isRefreshing()) {
            swipeRefreshLayoutPeoples.setRefreshing(false);
        }
        final List<PeopleItem> peopleItems = PeopleItem.listAll(PeopleItem.class);
        if (peopleItems != null) {
            gridViewPeoples = (GridView) getView().findViewById(R.id.gridViewPeoples);
            gridAdapterPeople = new GridAdapterPeople(context, R.layout.item_horizontal2, peopleItems);
            gridViewPeoples.setAdapter(gridAdapterPeople);
            gridAdapterPeople.notifyDataSetChanged();
            gridViewPeoples.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    PeopleItem item = (PeopleItem) parent.getItemAtPosition(position);
                    showDialogPeopleOptions(item);
                }
            });
        }
    }

    private void showDialogPeopleOptions(PeopleItem peopleItem) {
        // Maps the saved person onto the network model that Main3Activity expects and passes it as
        // JSON. The same JSON is also written to the default preferences under the same key, which
        // includes a trailing space that the reading side has to match exactly.
        bottomSheetMenuDialog = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_fav_section_item_options, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.previewDetailsOfMovTvPeople:
                        bottomSheetMenuDialog.dismiss();
                        PersonTvShow personTvShow = new PersonTvShow();
                        personTvShow.setId(peopleItem.getPeopleId());
                        personTvShow.setProfile_path(peopleItem.getProfile_path());
                        personTvShow.setOrder(peopleItem.getPerson_order());
                        personTvShow.setName(peopleItem.getName());
                        personTvShow.setCredit_id(peopleItem.getCredit_id());
                        personTvShow.setCharacter(peopleItem.getCharacter());

                        Gson gson = new Gson();
                        Type type = new TypeToken<PersonTvShow>() {
                        }.getType();
                        String json = gson.toJson(personTvShow, type);
                        Intent intent = new Intent(context, Main3Activity.class);
                        intent.putExtra("PERSON_ITEM_CLICKED ", json);
                        editor.putString("PERSON_ITEM_CLICKED ", json);
                        editor.apply();
                        // The stored activity context starts the screen, so no new-task flag is
                        // needed.
                        context.startActivity(intent);
                        break;
                    case R.id.deleFromFavSection:
                        bottomSheetMenuDialog.dismiss();
                        deleteItemFromGridView(peopleItem);
                        break;
                }
            }
        });

        if (!bottomSheetMenuDialog.isShowing()) {
            bottomSheetMenuDialog.show();
        }
    }

    private void deleteItemFromGridView(final PeopleItem item) {
        // Same confirm, delete, rebuild and undo flow as the list deletes, but with fixed English
        // texts. The person is kept in peopleItemTemp before deletion, and undo saves whatever
        // that field holds when UNDO is tapped.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this item!")
                .setConfirmText("Yes,delete it!").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                peopleItemTemp = item;
                item.delete();
                List<PeopleItem> peopleItems = PeopleItem.listAll(PeopleItem.class);
                if (peopleItems != null) {
                    gridAdapterPeople = new GridAdapterPeople(context, R.layout.item_horizontal2, peopleItems);
                    gridViewPeoples.setAdapter(gridAdapterPeople);
                }
                sDialog.setTitleText("Deleted!")
                        .setContentText("Deleted Success")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Anchored to the people swipe layout, because the grid screen has
                                // no recycler view.
                                final Snackbar snackbar = Snackbar.make(swipeRefreshLayoutPeoples, item.getName() + " removed from favorite list!", Snackbar.LENGTH_LONG);
                                snackbar.setAction("UNDO", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        restoreItemTemp(peopleItemTemp);
                                    }
                                });
                                snackbar.setActionTextColor(Color.WHITE);
                                snackbar.show();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        })
                .show();
    }

    private void restoreItemTemp(PeopleItem peopleItemTemp) {
        // The parameter has the same name as the field, so this saves the value passed in. The
        // grid is then rebuilt from a fresh query, as in deleteItemFromGridView.
        peopleItemTemp.save();
        List<PeopleItem> peopleItems = PeopleItem.listAll(PeopleItem.class);
        if (peopleItems != null) {
            gridAdapterPeople = new GridAdapterPeople(context, R.layout.item_horizontal2, peopleItems);
            gridViewPeoples.setAdapter(gridAdapterPeople);
        }
    }

    //***DIALOG ALERT***//
    private void showDialog(String s) {
        // Uses the framework AlertDialog rather than the support-library one that the download
        // dialog uses, with a single button that only closes it.
        new android.app.AlertDialog.Builder(getActivity()).setMessage(s).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private RecyclerView setupRecyclerView(RecyclerView recyclerView) {

        // Fixed size tells the RecyclerView that adapter content changes do not change its own
        // size, so it can skip a full layout request. The manager lays rows out top to bottom,
        // without reversal, and the same instance is returned.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager firstManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(firstManager);
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * The history adapters and lists are filled by getData. The two trailer sheets read rows from
     * these lists by the tapped position.
     */
    RecyclerAdapterTvHist recyclerAdapterTvHist;
    /**
     * Stays null until the index-1 history branch first loads it.
     */
    List<VideoItemTvHist> videoItemTvHists;
    /**
     * Starts empty and is replaced by the listAll result in the index-2 history branch.
     */
    List<VideoItemMovHist> videoItemMovHists = new ArrayList<>();
    RecyclerAdapterMovHist recyclerAdapterMovHist = null;

}
