/*
 * Shows the trailer videos of one movie or TV show in a swipe-refreshable list and offers preview,
 * share, watch-list and download actions for each video. On a fresh start the show type, the video
 * list and the parent item come from CachePot; after recreation they come from the saved Bundle.
 * The string in typeMoviesOrTvShows ("Movies" or "TvShows") decides whether movieItem or
 * tvShowItem is read by every action. Downloading runs through a chain of calls: the dialog built
 * in download(), the start, pause and resume logic in startDownloading(), stream URL extraction in
 * extractYoutubeDownloadLink(), and the PRDownloader request in downloadObj(). These steps share
 * downloadIdOne, fileName, alertDialog and the dialog's widget fields.
 */
package info.androidhive.slidingmenu.activities_main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.github.kimkevin.cachepot.CachePot;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.query.Condition;
import com.orm.query.Select;

import info.androidhive.slidingmenu.adapter_youtube.RecyclerAdapter;
import info.androidhive.slidingmenu.adapters.VideoItemsListAdapter;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvShows;
import info.androidhive.slidingmenu.setup.Setup;
import info.androidhive.slidingmenu.sharing.Sharing;
import info.androidhive.slidingmenu.sweet_alert.SweetAlertDlg;
import info.androidhive.slidingmenu.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both refresh and list-click callbacks itself. Item taps from the RecyclerView, the
 * ListView and this activity all end in showBottomSheetBuilder with the same list.
 */
public class YoutubeVidPlayerActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public static final String TAG = YoutubeVidPlayerActivity.class.getName();
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    RecyclerAdapter recyclerAdapter;
    Gson gson = new Gson();


    /**
     * Both adapters get this list reference when they are built. init() replaces the field, so it
     * must run before setAdapterToRecycler, or the adapter would keep the empty initial list.
     */
    ArrayList<VideoItem> videoItemArrayList = new ArrayList<>();

    ListView listViewVideoItems;
    VideoItemsListAdapter videoItemsListAdapter;
    Intent intent;
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String videoKey;
    @BindView(R.id.imageViewGoToTop)
    ImageView btnGoTopMovies;
    /**
     * Only one of movieItem and tvShowItem is set, the one matching typeMoviesOrTvShows. The other
     * stays null, and each action reads only the matching one.
     */
    ImageItem movieItem = null;
    ImageItemTvShow tvShowItem = null;
    String strMovie, strTvShow;
    String stringExtra = null;


    Button btnCancelDownloading, btnStartDownloading;
    TextView textViewProgress;
    ProgressBar progressBar;
    /**
     * Id of the current PRDownloader request. startDownloading, cancelDownloading and
     * onBackPressed look up its status. The cancel and error listeners reset it to 0.
     */
    int downloadIdOne;
    String fileName;
    String youtubeCompleteVideoUrl = "";
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    String json;

    /**
     * Used as the Bundle key for the show type in onSaveInstanceState and init, and as a
     * preference key in removeValues.
     */
    String TYPE_MOV_OR_TV = "TYPE_MOV_OR_TV";
    public static final String MOVIE_OR_TVSHOW = "MOVIE_OR_TVSHOW";
    public static final String VIDEO_ITEM = "VIDEO_ITEM";
    public static final String YOUTUBE_VID_KEY = "YOUTUBE_VID_KEY";
    /**
     * Holds "Movies" or "TvShows". It must be non-null before any switch on it, because switching
     * on a null String throws NullPointerException.
     */
    String typeMoviesOrTvShows;
    /**
     * Reused holder for Gson TypeTokens. init, onSaveInstanceState and getPassedVideoItemsList
     * each overwrite it before use, so it carries no lasting value.
     */
    Type type = null;

    private static final String VIDEO_ITEM_ARRAY_LIST = "VIDEO_ITEM_ARRAY_LIST";
    private static final String ITEM_MOVIE = "ITEM_MOVIE";
    private static final String ITEM_TV_SHOW = "ITEM_TV_SHOW";

    /**
     * Keeps the most recent bottom sheet so onConfigurationChanged can dismiss it.
     */
    BottomSheetMenuDialog dialog = null;
    private static final int REQUEST_CODE_SELECT_SOURCE = 101;

    String strJsonMovieItem = null;
    String strJsonTvShowItem = null;
    String body;

    /**
     * The order matters. ButterKnife must bind the views before anything touches them, and init
     * must set context and videoItemArrayList before the recycler setup and the adapter read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is registered through Fabric before the layout is set, so any failure during
        // the rest of onCreate is reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_youtube_vid_player);
        ButterKnife.bind(this);
        init(savedInstanceState);

        initRecyclerView();
        setAdapterToRecycler();
        initSwipeLayout();
    }

    private void initStrip2() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound by ButterKnife to the go-to-top image. It scrolls the recycler back to its first item.
     */
    @OnClick(R.id.imageViewGoToTop)
    public void btnGoTop(View v) {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Gives the ListView an adapter over the same video list. Setup links its scrolling to the
     * go-to-top button, and item taps open the same bottom sheet as the recycler.
     */
    private void setAdapterToListView() {

        videoItemsListAdapter = new VideoItemsListAdapter(context, videoItemArrayList);
        listViewVideoItems.setAdapter(videoItemsListAdapter);
        Setup.getInstance(context).setOnScrollChangeListenerForListView(listViewVideoItems, btnGoTopMovies);

        listViewVideoItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                showBottomSheetBuilder(videoItemArrayList, view, position);
            }
        });

    }

    /**
     * The refresh callback goes to this activity's onRefresh. Setup applies the spinner colours.
     */
    private void initSwipeLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayout);
    }

    /**
     * The adapter holds the list reference taken at this moment, so a later reassignment of
     * videoItemArrayList would not reach it.
     */
    private void setAdapterToRecycler() {
        recyclerAdapter = new RecyclerAdapter(context, videoItemArrayList);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A fixed size lets the RecyclerView skip re-measuring itself when items change. The vertical
     * LinearLayoutManager gives a single-column list.
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // RecyclerItemClickListener reports the tapped adapter position. Because the adapter is
        // built from the same list, that position indexes videoItemArrayList directly.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showBottomSheetBuilder(videoItemArrayList, view, position);
            }
        }));
    }

    /**
     * Resolves the tapped VideoItem once into a final local, so the menu listener acts on that
     * item even if the sheet stays open. Each of the four menu ids maps to one action, and any
     * other id is ignored. The sheet is stored in the dialog field before it is shown.
     */
    private void showBottomSheetBuilder(ArrayList<VideoItem> videoItemArrayList, View view, int position) {
        final VideoItem videoItem = videoItemArrayList.get(position);
        dialog = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_bottom_sheet_video_item_options, new BottomSheetItemClickListener() {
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

                    default:
                        break;

                }

            }
        });

        dialog.show();
    }

    /**
     * Builds a dialog with no content view and with pay and cancel buttons. It cannot be closed by
     * touching outside or by back, so only a button click closes it.
     */
    private void showPaymentView() {

        View v = null;
        builder = new AlertDialog.Builder(this)
                .setView(v)
                .setPositiveButton("Pay only 2$", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

    }

    /**
     * Inflates the download dialog and stores its widgets in fields, so the PRDownloader listeners
     * created later in downloadObj update these same views. Each call replaces the widget fields
     * and alertDialog with new instances.
     */
    private void download(final VideoItem videoItem) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_downloading_video, null);

        btnStartDownloading = (Button) view.findViewById(R.id.btnStartDownloading);
        btnCancelDownloading = (Button) view.findViewById(R.id.btnCancelDownloading);
        textViewProgress = (TextView) view.findViewById(R.id.textViewProgress);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        btnStartDownloading.setOnClickListener(new View.OnClickListener() {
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

        // The OK button only closes the dialog; it does not call cancelDownloading.
        builder = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog = builder.create();
        // With cancel and outside touches disabled, the dialog closes only through its OK button
        // or the download-complete or error listeners.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * One button plays three roles, chosen by the current request's status. RUNNING pauses it and
     * PAUSED resumes it. Any other status starts a new extraction and download.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startDownloading(VideoItem videoItem) {

        // The pause branch returns before the button is disabled, so the button stays clickable
        // and onPause relabels it Resume.
        if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {

            PRDownloader.pause(downloadIdOne);
            return;
        }

        // The button stays disabled and the bar stays indeterminate until PRDownloader reports
        // start or resume; onStartOrResume then re-enables the button. A resume passes through
        // this state as well.
        btnStartDownloading.setEnabled(false);
        progressBar.setIndeterminate(true);
        // Context.getColor needs API 23, which is why this method and the click handler carry
        // @RequiresApi(M).
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);

        if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.resume(downloadIdOne);
            return;
        }


        extractYoutubeDownloadLink(videoItem);


    }

    /**
     * Builds the target file name from the parent title and the video name, then starts
     * asynchronous extraction of a direct stream URL for the video's key. fileName is a field
     * because downloadObj reads it later, from the extraction callback.
     */
    private void extractYoutubeDownloadLink(VideoItem videoItem) {

        switch (typeMoviesOrTvShows) {

            case "Movies":
                fileName = movieItem.getTitle() + " " + videoItem.getName() + ".mp4";
                break;


            case "TvShows":
                fileName = tvShowItem.getName() + " " + videoItem.getName() + ".mp4";
                break;
        }

        // Spaces and slashes are replaced; every other character of the titles stays in the file
        // name.
        fileName = fileName.replaceAll("[ /]", "_");
        // Chooses the entry stored under itag 22, falling back to the first entry of the
        // SparseArray when that key is absent. It then starts a PRDownloader request with the same
        // listeners as downloadObj.
        YouTubeUriExtractor ytEx = new YouTubeUriExtractor(this) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {
                if (ytFiles != null) {

                    int itag = 22;
                    String downloadUrl = ytFiles.get(itag, ytFiles.valueAt(0)).getUrl();

                    String dirPath = Environment.getExternalStorageDirectory().toString();
                    downloadIdOne = PRDownloader.download(downloadUrl, Utils.getRootDirPath(getApplicationContext()), fileName)
                            .build()
                            .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                    progressBar.setIndeterminate(false);
                                    btnStartDownloading.setEnabled(true);
                                    btnStartDownloading.setText(R.string.pause);
                                    btnCancelDownloading.setEnabled(true);

                                }
                            })
                            .setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                    btnStartDownloading.setText(R.string.resume);
                                }
                            })
                            .setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    btnStartDownloading.setText(R.string.start);
                                    btnCancelDownloading.setEnabled(false);
                                    progressBar.setProgress(0);
                                    textViewProgress.setText("");
                                    downloadIdOne = 0;
                                    progressBar.setIndeterminate(false);

                                }
                            })
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {

                                    // The multiply happens before the divide, on long values, so
                                    // whole percents are kept. For example, 2,500,000 of
                                    // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                                    long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                    progressBar.setProgress((int) progressPercent);
                                    textViewProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                    progressBar.setIndeterminate(false);

                                }
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    SweetAlertDlg sweetAlertDlg;

                                    btnStartDownloading.setEnabled(false);
                                    btnCancelDownloading.setEnabled(true);
                                    btnCancelDownloading.setVisibility(View.INVISIBLE);
                                    alertDialog.dismiss();
                                    sweetAlertDlg = new SweetAlertDlg(YoutubeVidPlayerActivity.this);
                                    sweetAlertDlg.show("Movie Trailer", "Completed", SweetAlertDialog.SUCCESS_TYPE);
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    btnStartDownloading.setText(R.string.start);

                                    SweetAlertDlg sweetAlertDlg = new SweetAlertDlg(YoutubeVidPlayerActivity.this);
                                    sweetAlertDlg.show("Movie Trailer", "Some Error Occurred !!", SweetAlertDialog.ERROR_TYPE);

                                    textViewProgress.setText("");
                                    progressBar.setProgress(0);

                                    downloadIdOne = 0;
                                    btnCancelDownloading.setEnabled(false);
                                    progressBar.setIndeterminate(false);

                                    btnStartDownloading.setEnabled(true);
                                }

                            });
                }

            }
        };


        // SparseArray.keyAt walks the keys in ascending order. The loop therefore downloads the
        // first non-null entry with the lowest key and breaks, so one extraction starts at most
        // one download. A null result only shows a toast, and the dialog stays in its disabled,
        // indeterminate state.
        YouTubeExtractor youtubeExtractor = new YouTubeExtractor(getApplicationContext()) {

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {

                if (ytFiles != null) {
                    for (int i = 0; i < ytFiles.size(); i++) {
                        int itag = ytFiles.keyAt(i);

                        YtFile ytFile = ytFiles.get(itag);

                        if (ytFile != null) {
                            String downloadUrl = ytFile.getUrl();
                            downloadObj(downloadUrl);
                            break;
                        }
                    }

                } else {
                    Toast.makeText(context, "Something went wrong we got no urls", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The watch URL is built from the video's key. The extractor runs asynchronously, and its
        // result arrives in onExtractionComplete above.
        youtubeExtractor.extract("https://www.youtube.com/watch?v=" + videoItem.getKey(), true, false);
    }


    /**
     * Starts the PRDownloader request into the app's root download directory, under the name
     * prepared in fileName. The returned id goes into downloadIdOne so the start, cancel and back
     * handlers can find the request. Every listener updates the widgets of the dialog built by the
     * latest download() call.
     */
    private void downloadObj(String downloadUrl) {

        downloadIdOne = PRDownloader.download(downloadUrl, Utils.getRootDirPath(getApplicationContext()), fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        // Clears the indeterminate state set in startDownloading and relabels the
                        // button Pause, so the next click goes to the RUNNING branch and pauses.
                        progressBar.setIndeterminate(false);
                        btnStartDownloading.setEnabled(true);
                        btnStartDownloading.setText(R.string.pause);
                        btnCancelDownloading.setEnabled(true);

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        // After the relabel, the next click finds status PAUSED and resumes the
                        // request.
                        btnStartDownloading.setText(R.string.resume);
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Returns the dialog to its initial state. downloadIdOne is set to 0 so
                        // the next start click begins a fresh extraction instead of looking up the
                        // cancelled request.
                        btnStartDownloading.setText(R.string.start);
                        btnCancelDownloading.setEnabled(false);
                        progressBar.setProgress(0);
                        textViewProgress.setText("");
                        downloadIdOne = 0;
                        progressBar.setIndeterminate(false);

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                        // Same integer percent as above; for example, 512 of 2,048 bytes gives
                        // 51,200 / 2,048 = 25.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        progressBar.setProgress((int) progressPercent);
                        textViewProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                        progressBar.setIndeterminate(false);

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        // Disables the start button and hides the cancel button, then closes the
                        // progress dialog before the success alert appears, so the alert is not
                        // stacked over it.
                        SweetAlertDlg sweetAlertDlg;
                        btnStartDownloading.setEnabled(false);
                        btnCancelDownloading.setEnabled(true);
                        btnCancelDownloading.setVisibility(View.INVISIBLE);
                        alertDialog.dismiss();
                        sweetAlertDlg = new SweetAlertDlg(YoutubeVidPlayerActivity.this);
                        sweetAlertDlg.show(getString(R.string.app_name_root), getString(R.string.download_completed), SweetAlertDialog.SUCCESS_TYPE);

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // This handler closes the progress dialog before the error alert. The
                        // matching handler in extractYoutubeDownloadLink leaves it open. The
                        // widgets are reset either way, so reopening download starts fresh.
                        alertDialog.dismiss();
                        btnStartDownloading.setText(R.string.start);

                        SweetAlertDlg sweetAlertDlg = new SweetAlertDlg(YoutubeVidPlayerActivity.this);
                        sweetAlertDlg.show(getString(R.string.app_name_root), getString(R.string.some_error_), SweetAlertDialog.ERROR_TYPE);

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
     * Only asks PRDownloader to cancel, and the toast appears at once. The widget reset happens
     * when the onCancel listener fires.
     */
    private void cancelDownloading() {
        PRDownloader.cancel(downloadIdOne);
        Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the video to the Sugar table that matches the show type. A row is saved only when no
     * stored row has the same video id, key and name; otherwise the "already exists" alert is
     * shown. The saved row also copies the parent's title or name and its overview.
     */
    private void trailerAddToWatchList(VideoItem videoItem) {

        switch (typeMoviesOrTvShows) {

            case "Movies":
                // With three conditions, a video whose name changed while its id and key stayed
                // the same finds no match and is saved again as a new row.
                List<VideoItemMovies> videoItemMoviesList = Select.from(VideoItemMovies.class)
                        .where(Condition.prop("videoId").eq(videoItem.getId())
                                , Condition.prop("key").eq(videoItem.getKey())
                                , Condition.prop("name").eq(videoItem.getName()))
                        .list();

                if (videoItemMoviesList.isEmpty()) {
                    VideoItemMovies videoItemMovies =
                            new VideoItemMovies(videoItem.getId(), videoItem.getKey(),
                                    videoItem.getName(), movieItem.getTitle(), movieItem.getOverview());
                    videoItemMovies.save();

                    new SweetAlertDlg(this).show("Movie Trailer",
                            "Saved Success",
                            2);


                } else {
                    new SweetAlertDlg(this).show("Movie Trailer",
                            "Already Exists in watch  list !!",
                            2);
                }


                break;


            case "TvShows":

                List<VideoItemTvShows> videoItemTvShowsList = Select.from(VideoItemTvShows.class)
                        .where(Condition.prop("videoId").eq(videoItem.getId())
                                , Condition.prop("key").eq(videoItem.getKey())
                                , Condition.prop("name").eq(videoItem.getName()))
                        .list();

                if (videoItemTvShowsList.isEmpty()) {

                    VideoItemTvShows videoItemTvShows = new VideoItemTvShows(videoItem.getId(),
                            videoItem.getKey(), videoItem.getName(),
                            tvShowItem.getName(), tvShowItem.getOverview());
                    videoItemTvShows.save();


                    new SweetAlertDlg(this).show("Movie Trailer",
                            "Saved Success",
                            2);

                } else {

                    new SweetAlertDlg(this).show("Movie Trailer",
                            "Already Exists in watch  list !!",
                            2);

                }


                break;
        }


    }

    private void trailerShare(VideoItem videoItem) {
        switch (typeMoviesOrTvShows) {

            case "TvShows":
                body = tvShowItem.getOverview() + "\n" + "https://www.youtube.com/watch?v=" + videoItem.getKey();
                new Sharing(getApplicationContext()).shareTextUsingIntent(body);
                break;

            case "Movies":
                body = movieItem.getOverview() + "\n" + "https://www.youtube.com/watch?v=" + videoItem.getKey();
                new Sharing(getApplicationContext()).shareTextUsingIntent(body);
                break;

        }
    }

    /**
     * Hands the show type, the parent item and the chosen video to YoutubeVidWatchActivity through
     * CachePot instead of intent extras. The type string is pushed under the MOVIE_OR_TVSHOW key,
     * and the items are pushed by their class.
     */
    private void trailerPreview(VideoItem videoItem) {
        Intent intent = new Intent(context, YoutubeVidWatchActivity.class);


        switch (typeMoviesOrTvShows) {

            case "Movies":

                CachePot.getInstance().push(MOVIE_OR_TVSHOW, "Movies");
                CachePot.getInstance().push(movieItem);

                break;


            case "TvShows":

                CachePot.getInstance().push(MOVIE_OR_TVSHOW, "TvShows");
                CachePot.getInstance().push(tvShowItem);

                break;
        }


        CachePot.getInstance().push(videoItem);
        startActivity(intent);
    }


    /**
     * Sets context, the preferences editor and the starting state. On a fresh start it relies on
     * CachePot holding a String, an ArrayList and the ImageItem or ImageItemTvShow matching that
     * string. On recreation it reads only from the Bundle.
     */
    private void init(Bundle savedInstanceState) {
        intent = new Intent();
        context = this;
        type = new TypeToken<ArrayList<VideoItem>>() {
        }.getType();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();

        // Reads back what onSaveInstanceState wrote: the list as parcelables and the parent item
        // as a Gson JSON string.
        if (savedInstanceState != null) {

            typeMoviesOrTvShows = savedInstanceState.getString(TYPE_MOV_OR_TV);
            videoItemArrayList = savedInstanceState.getParcelableArrayList(VIDEO_ITEM_ARRAY_LIST);

            // Only the key matching the restored type is parsed, so the other item field stays
            // null, just as on a fresh start.
            switch (typeMoviesOrTvShows) {

                case "Movies":


                    strMovie = savedInstanceState.getString(ITEM_MOVIE);
                    movieItem = gson.fromJson(strMovie, ImageItem.class);

                    break;


                case "TvShows":

                    strTvShow = savedInstanceState.getString(ITEM_TV_SHOW);
                    tvShowItem = gson.fromJson(strTvShow, ImageItemTvShow.class);

                    break;
            }



        } else {

            // CachePot values are looked up by class here, so the String popped is whichever
            // String was pushed without a key.
            typeMoviesOrTvShows = CachePot.getInstance().pop(String.class);
            // The ArrayList comes back raw, and this cast is unchecked. The elements are used as
            // VideoItem only when an item is tapped.
            videoItemArrayList = (ArrayList<VideoItem>) CachePot.getInstance().pop(ArrayList.class);


            switch (typeMoviesOrTvShows) {

                case "Movies":

                    movieItem = CachePot.getInstance().pop(ImageItem.class);
                    Log.e("notNull201300", "not null");

                    break;


                case "TvShows":

                    tvShowItem = CachePot.getInstance().pop(ImageItemTvShow.class);

                    break;
            }


        }


    }


    /**
     * Writes everything init needs to rebuild the screen. The list is stored as parcelables, which
     * requires VideoItem to be Parcelable. Both parent items are serialized to JSON with their
     * explicit TypeTokens, and init later reads only the one matching the saved type.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState");
        outState.putString(TYPE_MOV_OR_TV, typeMoviesOrTvShows);
        outState.putParcelableArrayList(VIDEO_ITEM_ARRAY_LIST, videoItemArrayList);

        type = new TypeToken<ImageItem>() {
        }.getType();
        strJsonMovieItem = info.androidhive.slidingmenu.utils_gson.Utils.getGsonParser().toJson(movieItem, type);
        outState.putString(ITEM_MOVIE, strJsonMovieItem);


        type = new TypeToken<ImageItemTvShow>() {
        }.getType();
        strJsonTvShowItem = info.androidhive.slidingmenu.utils_gson.Utils.getGsonParser().toJson(tvShowItem, type);
        outState.putString(ITEM_TV_SHOW, strJsonTvShowItem);
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself.
     * The open bottom sheet is closed so it is not left attached across the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(TAG, "onRestoreInstanceState");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);

    }

    /**
     * Parses a JSON string extra "VIDEO_ITEMS_LIST" from the intent field into the video list with
     * a Gson TypeToken for ArrayList<VideoItem>, and logs each name. A missing extra only shows a
     * toast and leaves the list unchanged.
     */
    private void getPassedVideoItemsList() {

        String itemClicked = intent.getStringExtra("VIDEO_ITEMS_LIST");
        if (itemClicked != null) {


            type = new TypeToken<ArrayList<VideoItem>>() {
            }.getType();

            videoItemArrayList = gson.fromJson(itemClicked, type);
            if (videoItemArrayList != null) {
                for (VideoItem videoItem : videoItemArrayList) {
                    Log.e(TAG, videoItem.getName());
                }
            }
        } else {
            Toast.makeText(context, "Null passed string", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the launching intent's "VIDEO_YOUTUBE_KEY" extra into videoKey.
     */
    private void getPassedYoutubeVideoKey() {
        videoKey = getIntent().getStringExtra("VIDEO_YOUTUBE_KEY");
    }


    private void initYoutubePlayerView() {
    }


    /**
     * Nothing is reloaded. The adapter rebinds the list it already holds, and the spinner is
     * stopped at once.
     */
    @Override
    public void onRefresh() {
        recyclerAdapter.notifyDataSetChanged();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Implements AdapterView.OnItemClickListener with the same bottom-sheet behaviour as the other
     * item taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showBottomSheetBuilder(videoItemArrayList, view, position);
    }

    /**
     * Once a download dialog has been created, back asks for confirmation while the request is
     * RUNNING or PAUSED. The inner isShowing check passes either way, so only the download status
     * decides. Choosing "Cancel" cancels the download but stays on the screen. In every other case
     * the activity closes.
     */
    @Override
    public void onBackPressed() {

        if (alertDialog != null) {
            if (alertDialog.isShowing() || !alertDialog.isShowing()) {

                if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne) || Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {

                    // ContextThemeWrapper applies the AlertDialogCustom style to this one
                    // confirmation dialog without changing the activity theme.
                    new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                            .setMessage("Do you want to cancel current downloading ?")
                            .setTitle("Movie Trailers")
                            .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelDownloading();
                                }
                            })
                            .setNegativeButton("No, Stay here", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    super.onBackPressed();
                    finish();
                }
            }
        } else {
            super.onBackPressed();
            finish();
        }
    }





    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Removes the list and type keys from the default SharedPreferences. apply() writes the change
     * in the background and does not report failure.
     */
    private void removeValues() {
        editor.remove(VIDEO_ITEM_ARRAY_LIST);
        editor.remove(TYPE_MOV_OR_TV);
        editor.apply();
    }
}
