/*
 * Shows a saved trailer watchlist for either movies or TV shows, chosen by the "index" argument
 * and read from the VideoItemMovies or VideoItemTvShows table with listAll. Tapping a row opens a
 * bottom-sheet menu that can preview the trailer in YoutubeVidWatchActivity (handing data over
 * through CachePot), share its overview and YouTube link, delete the row and rebuild the list, or
 * open a download dialog. The download dialog resolves a stream URL with YouTubeUriExtractor and
 * passes it to PRDownloader. One download id field and one set of dialog widget fields are shared
 * by the movie and TV show paths, and the start button pauses, resumes or starts fresh depending
 * on that download's status. Lists are built by getData from onViewCreated and again from onStart,
 * while swipe-to-refresh only notifies the current adapter without re-reading the table.
 */
package info.androidhive.slidingmenu.fragments2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.github.kimkevin.cachepot.CachePot;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;

import info.androidhive.slidingmenu.activities_main.YoutubeVidWatchActivity;
import info.androidhive.slidingmenu.adapter_youtube.RecyclerAdapterMovies;
import info.androidhive.slidingmenu.adapter_youtube.RecyclerAdapterTvShows;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvShows;
import info.androidhive.slidingmenu.setup.Setup;
import info.androidhive.slidingmenu.sharing.Sharing;
import info.androidhive.slidingmenu.sweet_alert.SweetAlertDlg;
import info.androidhive.slidingmenu.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.util.List;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that whichever swipe layout is built can
 * register this fragment itself as its listener.
 */
public class FragmentWatchList extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pushed into CachePot, as both key and value, just before a preview activity is started.
     */
    public static final String WATCHLIST_FRAGMENT = "WATCHLIST_FRAGMENT";
    public static final String FROM_FAV_FRAGMENT = "FROM_FAV_FRAGMENT";
    public static final String TAG_String_Request = "MyTag";
    private static final String TAG = FragmentWatchList.class.getSimpleName();
    /**
     * Selects the list. 0 means movies and 1 means TV shows. Any other value inflates the TV show
     * layout in onCreateView, but getData and onRef then do nothing.
     */
    int index = 0;
    /**
     * Holds the text of the most recent share: the overview, a newline, then the watch link.
     */
    String body = "";
    /**
     * PRDownloader id of the current download, read by the start and cancel buttons. The cancel
     * and error listeners reset it to 0. Both the movie and TV show dialogs write it, so a new
     * download replaces the previous id.
     */
    int downloadIdOne;
    RecyclerView rvMovies, rvTvShows;
    RecyclerAdapterMovies recyclerAdapterMovies;
    RecyclerAdapterTvShows recyclerAdapterTvShows;
    BottomSheetMenuDialog bottomSheetMenuDialogTvShows;
    BottomSheetMenuDialog bottomSheetMenuDialogMovies;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Set before extraction starts and read later, inside the asynchronous extractor callback,
     * when the download request is built.
     */
    String fileName;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    /**
     * The dialog widgets are rebound every time a download dialog opens. The PRDownloader
     * listeners update whatever these fields hold when they fire.
     */
    ProgressBar progressBar;
    Button btnStartDownloading, btnCancelDownloading;
    TextView textViewProgress;
    SwipeRefreshLayout swipeRefreshLayoutMovies, swipeRefreshLayoutTvShows;
    /**
     * Captured from getActivity() in onCreate and used for preferences, Setup calls, click
     * listeners and preview intents.
     */
    Context context;

    /**
     * Reads the list choice before any view exists. The fragment must be given an arguments
     * bundle, because a null getArguments() throws here. A bundle without "index" yields 0 from
     * getInt, which selects movies.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics reporting through Fabric for the hosting activity.
        Fabric.with(getActivity(), new Crashlytics());
        index = getArguments().getInt("index");
        context = this.getActivity();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    /**
     * Inflates the movie layout for index 0 and the TV show layout otherwise. It uses the
     * container's context and attachToRoot false, because the fragment manager attaches the
     * returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot;

        //check to see if we are viewing movies videos or tv shows videos
        if (index == 0) {
            assert container != null;
            viewRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_videos_movies, container, false);
        } else {
            assert container != null;
            viewRoot = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_videos_tvshows, container, false);
        }//end if

        return viewRoot;
    }

    /**
     * The list is built here because initMovies and initTvShows look up their widgets through
     * getView(), which returns the view only from this point on.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getData();
    }

    //setup movies watchlist
    private void initMovies() {
        swipeRefreshLayoutMovies = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayoutMovies);
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayoutMovies);
        swipeRefreshLayoutMovies.setOnRefreshListener(this);

        rvMovies = (RecyclerView) getView().findViewById(R.id.lvVideosMovies);
        rvMovies = initRecyclerView(rvMovies, getActivity());
        rvMovies.setAdapter(recyclerAdapterMovies = new RecyclerAdapterMovies(getActivity(), VideoItemMovies.listAll(VideoItemMovies.class)));

        rvMovies.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showBottomSheetBuilderMovies(VideoItemMovies.listAll(VideoItemMovies.class), position);
            }
        }));
    }

    //generic init recyclerView for re-use
    private RecyclerView initRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        return recyclerView;
    }

    //preview a trailer, delete it, share it , download it for offline
    private void showBottomSheetBuilderTvShows(final List<VideoItemTvShows> videoItemTvShowses, final int position) {
        final VideoItemTvShows videoItem = videoItemTvShowses.get(position);

        bottomSheetMenuDialogTvShows = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_bottom_sheet_video_item_options2, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.preview:
                        trailerPreviewTvShows(videoItem);
                        break;

                    case R.id.share:
                        trailerShareTvShow(videoItem);
                        break;

                    case R.id.download:
                        downloadTvShowSection(videoItem);
                        break;

                    case R.id.deleteFroWatchList:
                        trailerRemoveFromWatchListTvShow(videoItem);
                        break;

                    default:
                        break;
                }//end switch

            }
        });

        bottomSheetMenuDialogTvShows.show();
    }

    /**
     * Closes the menu and builds a fresh download dialog, rebinding the shared widget fields to
     * its new views. The start button goes to startDownloadingTvShow. The cancel button calls
     * cancelDownloadingMovies, which cancels whatever download id is stored, whichever kind
     * started it. Back presses and outside touches do not close the dialog, so only "Okay" does,
     * and closing it does not stop the download.
     */
    private void downloadTvShowSection(final VideoItemTvShows videoItem) {
        bottomSheetMenuDialogTvShows.dismiss();

        //setup dialog option for downloading
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_downloading_video, null);

        btnStartDownloading = (Button) view.findViewById(R.id.btnStartDownloading);
        btnCancelDownloading = (Button) view.findViewById(R.id.btnCancelDownloading);
        textViewProgress = (TextView) view.findViewById(R.id.textViewProgress);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        btnStartDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                //start download here
                startDownloadingTvShow(videoItem);
            }
        });//end listener

        btnCancelDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //cancel download process
                cancelDownloadingMovies();
            }
        });//end listener

        builder = new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }//end if
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each sheet is null until a row of that kind has been tapped, so both checks are needed
     * before calling isShowing.
     */
    private void dismissDialogs() {
        if (bottomSheetMenuDialogTvShows != null && bottomSheetMenuDialogTvShows.isShowing()) {
            bottomSheetMenuDialogTvShows.dismiss();
        }//end if

        if (bottomSheetMenuDialogMovies != null && bottomSheetMenuDialogMovies.isShowing()) {
            bottomSheetMenuDialogMovies.dismiss();
        }//end if
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //start download
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startDownloadingTvShow(VideoItemTvShows videoItem) {
        if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.pause(downloadIdOne);
            return;
        }

        // Disabling the button stops repeated taps while the URL is extracted. onStartOrResume or
        // onError enable it again.
        btnStartDownloading.setEnabled(false);
        progressBar.setIndeterminate(true);
        // Context.getColor(int) needs API 23, which is why this method and its click handler carry
        // RequiresApi M.
        progressBar.getIndeterminateDrawable().setColorFilter(getActivity().getColor(R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);

        if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.resume(downloadIdOne);

            return;
        }

        extractYoutubeDownloadLinkTvShows(videoItem);
    }

    //extract download link
    private void extractYoutubeDownloadLinkTvShows(final VideoItemTvShows videoItem) {
        // Spaces become underscores. For example, title "Big Trip" and name "Teaser" give
        // "Big_Trip_Teaser.mp4". Plain spaces and slashes are replaced.
        fileName = videoItem.getVideoTitle() + " " + videoItem.getName() + ".mp4";
        fileName = fileName.replaceAll("[ /]", "_");

        YouTubeUriExtractor ytEx = new YouTubeUriExtractor(getActivity()) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {

                if (ytFiles != null) {
                    // The stream keyed 22 in the returned table is downloaded, or the first one
                    // when the video has no stream 22.
                    int itag = 22;
                    String downloadUrl = ytFiles.get(itag, ytFiles.valueAt(0)).getUrl();
                    Environment.getExternalStorageDirectory().toString();

                    // The returned id is kept so that later taps on start and cancel act on this
                    // download.
                    downloadIdOne = PRDownloader.download(downloadUrl, Utils.getRootDirPath(getActivity()), fileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // Switches from the spinner to the percentage bar and relabels start
                            // as pause, so the next tap reaches the RUNNING branch and pauses.
                            progressBar.setIndeterminate(false);
                            btnStartDownloading.setEnabled(true);
                            btnStartDownloading.setText(R.string.pause);
                            btnCancelDownloading.setEnabled(true);
                        }
                    }).setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                            // The resume label matches the PAUSED branch that the next tap takes.
                            btnStartDownloading.setText(R.string.resume);
                        } //end method
                    }).setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Resets the dialog and sets the id to 0, so the next tap on start
                            // runs a fresh extraction instead of resuming.
                            btnStartDownloading.setText(R.string.start);
                            btnCancelDownloading.setEnabled(false);
                            progressBar.setProgress(0);
                            textViewProgress.setText("");
                            downloadIdOne = 0;
                            progressBar.setIndeterminate(false);
                        } //end method
                    }).setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Multiplies before dividing, in long, to keep integer precision. For
                            // example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                            // 12,000,000 = 25. Dividing first would show 0 until the download
                            // finished.
                            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                            progressBar.setProgress((int) progressPercent);
                            textViewProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                            progressBar.setIndeterminate(false);
                        } //end method
                    }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Closes the menu and the dialog, disables start and hides cancel so
                            // the finished download cannot be restarted or cancelled, then shows a
                            // success alert.
                            bottomSheetMenuDialogTvShows.dismiss();
                            btnStartDownloading.setEnabled(false);
                            btnCancelDownloading.setEnabled(true);
                            btnCancelDownloading.setVisibility(View.INVISIBLE);
                            alertDialog.dismiss();
                            new SweetAlertDlg(getActivity()).show("Movie Trailer", "Completed", SweetAlertDialog.SUCCESS_TYPE);
                        } //end method

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Resets the dialog like a cancel, but re-enables start so the user
                            // can retry. The reset id makes the retry extract again.
                            btnStartDownloading.setText(R.string.start);
                            new SweetAlertDlg(getActivity()).show("Movie Trailer", "Some Error Occurred !!", SweetAlertDialog.ERROR_TYPE);
                            textViewProgress.setText("");
                            progressBar.setProgress(0);
                            downloadIdOne = 0;
                            btnCancelDownloading.setEnabled(false);
                            progressBar.setIndeterminate(false);
                            btnStartDownloading.setEnabled(true);
                        } //end method
                    });

                }  //end if

            } //end method
        };

        ytEx.execute("https://www.youtube.com/watch?v=" + videoItem.getKey());
    }

    /**
     * Deletes the row from its table. It then sets a new adapter over a fresh listAll read, so the
     * list matches the table, and confirms with an alert.
     */
    private void trailerRemoveFromWatchListTvShow(VideoItemTvShows videoItem) {
        bottomSheetMenuDialogTvShows.dismiss();

        videoItem.delete(); //remove trailer

        //refresh adapter
        rvTvShows.setAdapter(new RecyclerAdapterTvShows(getActivity(), VideoItemTvShows.listAll(VideoItemTvShows.class)));
        new SweetAlertDlg(getActivity()).show("Movie Trailer", "Deleted Success", SweetAlertDialog.SUCCESS_TYPE);
    }

    //preview a trailer, delete it, share it , download it for offline
    private void showBottomSheetBuilderMovies(final List<VideoItemMovies> videoItemMovies, final int position) {
        final VideoItemMovies videoItem = videoItemMovies.get(position);

        bottomSheetMenuDialogMovies = Setup.getInstance(context).setupBottomSheetMenuDialog(R.menu.menu_bottom_sheet_video_item_options2, new BottomSheetItemClickListener() {
            @Override
            public void onBottomSheetItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.preview:
                        trailerPreviewMovies(videoItem);
                        break;

                    case R.id.share:
                        trailerShareMovies(videoItem);
                        break;

                    case R.id.download:
                        downloadMoviesSection(videoItem);
                        break;

                    case R.id.deleteFroWatchList:
                        trailerRemoveFromWatchListMovies(videoItem);
                        break;

                    default:
                        break;
                }//end switch

            }
        });

        bottomSheetMenuDialogMovies.show();
    }

    /**
     * Builds the same download dialog as the TV show path, with the start button going to
     * startDownloadingMovies. The same dialog-only closing rules apply.
     */
    private void downloadMoviesSection(final VideoItemMovies videoItem) {
        bottomSheetMenuDialogMovies.dismiss();

        //setup dialog option for downloading
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_downloading_video, null);

        btnStartDownloading = (Button) view.findViewById(R.id.btnStartDownloading);
        btnCancelDownloading = (Button) view.findViewById(R.id.btnCancelDownloading);
        textViewProgress = (TextView) view.findViewById(R.id.textViewProgress);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        btnStartDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                //start download here
                startDownloadingMovies(videoItem);
            }
        });//end listener

        btnCancelDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //cancel download process
                cancelDownloadingMovies();
            }
        });//end listener

        builder = new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }//end if
    }

    //code to cancel downloading
    private void cancelDownloadingMovies() {
        PRDownloader.cancel(downloadIdOne);
        Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
    }

    //start download
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startDownloadingMovies(VideoItemMovies videoItem) {
        if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.pause(downloadIdOne);
            return;
        }

        btnStartDownloading.setEnabled(false);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getActivity().getColor(R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);

        if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
            PRDownloader.resume(downloadIdOne);

            return;
        }

        extractYoutubeDownloadLinkMovies(videoItem);
    }

    //extract download link
    private void extractYoutubeDownloadLinkMovies(final VideoItemMovies videoItem) {
        fileName = videoItem.getTitleForMovie() + " " + videoItem.getName() + ".mp4";
        // Slashes become underscores as well. For example, title "A/B" and name "Clip" give "A/B
        // Clip.mp4", which becomes "A_B_Clip.mp4".
        fileName = fileName.replaceAll("[ /]", "_");

        YouTubeUriExtractor ytEx = new YouTubeUriExtractor(getActivity()) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {

                if (ytFiles != null) {
                    // Uses the same key-22 lookup, falling back to the first entry, as the TV show
                    // path.
                    int itag = 22;
                    String downloadUrl = ytFiles.get(itag, ytFiles.valueAt(0)).getUrl();
                    Environment.getExternalStorageDirectory().toString();

                    downloadIdOne = PRDownloader.download(downloadUrl, Utils.getRootDirPath(getActivity()), fileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            progressBar.setIndeterminate(false);
                            btnStartDownloading.setEnabled(true);
                            btnStartDownloading.setText(R.string.pause);
                            btnCancelDownloading.setEnabled(true);
                        }
                    }).setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                            btnStartDownloading.setText(R.string.resume);
                        } //end method
                    }).setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            btnStartDownloading.setText(R.string.start);
                            btnCancelDownloading.setEnabled(false);
                            progressBar.setProgress(0);
                            textViewProgress.setText("");
                            downloadIdOne = 0;
                            progressBar.setIndeterminate(false);
                        } //end method
                    }).setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Same integer percentage as the TV show path: bytes so far times 100,
                            // divided by total bytes.
                            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                            progressBar.setProgress((int) progressPercent);
                            textViewProgress.setText(Utils.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                            progressBar.setIndeterminate(false);
                        } //end method
                    }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Uses the movie sheet field, so the TV show sheet is left as it is
                            // when a movie download finishes.
                            bottomSheetMenuDialogMovies.dismiss();
                            btnStartDownloading.setEnabled(false);
                            btnCancelDownloading.setEnabled(true);
                            btnCancelDownloading.setVisibility(View.INVISIBLE);
                            alertDialog.dismiss();
                            new SweetAlertDlg(getActivity()).show("Movie Trailer", "Completed", SweetAlertDialog.SUCCESS_TYPE);
                        } //end method

                        @Override
                        public void onError(com.downloader.Error error) {
                            btnStartDownloading.setText(R.string.start);
                            new SweetAlertDlg(getActivity()).show("Movie Trailer", "Some Error Occurred !!", SweetAlertDialog.ERROR_TYPE);
                            textViewProgress.setText("");
                            progressBar.setProgress(0);
                            downloadIdOne = 0;
                            btnCancelDownloading.setEnabled(false);
                            progressBar.setIndeterminate(false);
                            btnStartDownloading.setEnabled(true);
                        } //end method
                    });

                }  //end if

            } //end method
        };

        ytEx.execute("https://www.youtube.com/watch?v=" + videoItem.getKey());
    }

    /**
     * The share text is the overview, a newline, and the watch link built from the key, handed to
     * Sharing as plain text.
     */
    private void trailerShareMovies(VideoItemMovies videoItem) {
        body = videoItem.getOverViewDescForThiVideoTrailer() + "\nhttps://www.youtube.com/watch?v=" + videoItem.getKey();

        new Sharing(getActivity()).shareTextUsingIntent(body);
    }

    private void trailerShareTvShow(VideoItemTvShows videoItem) {
        body = videoItem.getOverViewDescForVideoTrailer() + "\nhttps://www.youtube.com/watch?v=" + videoItem.getKey();

        new Sharing(getActivity()).shareTextUsingIntent(body);
    }

    private void trailerRemoveFromWatchListMovies(final VideoItemMovies videoItem) {
        bottomSheetMenuDialogMovies.dismiss();

        videoItem.delete(); //remove trailer

        //refresh adapter
        rvMovies.setAdapter(new RecyclerAdapterMovies(getActivity(), VideoItemMovies.listAll(VideoItemMovies.class)));
        new SweetAlertDlg(getActivity()).show("Movie Trailer", "Deleted Success", SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Pushes the fragment tag, then "Movies" under "MOVIE_OR_TVSHOW", then the item, all before
     * startActivity. The menu sheet stays open here and is closed by onStart on return.
     */
    private void trailerPreviewMovies(VideoItemMovies videoItem) {

        final Intent intent = new Intent(context, YoutubeVidWatchActivity.class);

        CachePot.getInstance().push(WATCHLIST_FRAGMENT, WATCHLIST_FRAGMENT);
        CachePot.getInstance().push("MOVIE_OR_TVSHOW", "Movies");
        CachePot.getInstance().push(videoItem);

        startActivity(intent);
    }

    /**
     * Pushes the same three values as the movie preview, but the item goes before the "TvShows"
     * type entry.
     */
    private void trailerPreviewTvShows(VideoItemTvShows videoItem) {
        final Intent intent = new Intent(context, YoutubeVidWatchActivity.class);

        CachePot.getInstance().push(WATCHLIST_FRAGMENT, WATCHLIST_FRAGMENT);
        CachePot.getInstance().push(videoItem);
        CachePot.getInstance().push("MOVIE_OR_TVSHOW", "TvShows");

        startActivity(intent);
    }

    //setup tv show watchlist
    private void initTvShows() {
        swipeRefreshLayoutTvShows = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayoutTvShows);
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayoutTvShows);
        swipeRefreshLayoutTvShows.setOnRefreshListener(this);

        rvTvShows = (RecyclerView) getView().findViewById(R.id.lvVideosTvShows);
        rvTvShows = initRecyclerView(rvTvShows, getActivity());
        rvTvShows.setAdapter(recyclerAdapterTvShows = new RecyclerAdapterTvShows(getActivity(), VideoItemTvShows.listAll(VideoItemTvShows.class)));

        rvTvShows.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showBottomSheetBuilderTvShows(VideoItemTvShows.listAll(VideoItemTvShows.class), position);
            }
        }));
    }

    /**
     * Rebuilds the list on every start, so rows added or removed while another screen was shown
     * appear on return. It then closes any menu sheet left open when a preview was launched.
     */
    @Override
    public void onStart() {
        super.onStart();

        getData();

        dismissDialogs(); //close when you are back from second activity
    }

    /**
     * Dispatches on index. Values other than 0 and 1 build nothing.
     */
    private void getData() {
        switch (index) {
            case 0:
                initMovies();
                break;

            case 1:
                initTvShows();
                break;

            default:
                break;
        }//end switch
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        onRef();
    }

    /**
     * Only notifies the adapter stored when the list was built, without re-reading the table, and
     * then stops the spinner. The adapter and swipe fields for the current index must already be
     * set by getData.
     */
    private void onRef() {
        switch (index) {
            case 0:
                recyclerAdapterMovies.notifyDataSetChanged();
                if (swipeRefreshLayoutMovies.isRefreshing()) {
                    swipeRefreshLayoutMovies.setRefreshing(false);
                }
                break;

            case 1:
                recyclerAdapterTvShows.notifyDataSetChanged();
                if (swipeRefreshLayoutTvShows.isRefreshing()) {
                    swipeRefreshLayoutTvShows.setRefreshing(false);
                }
                break;

            default:
                break;
        }//end switch
    }


}//end class
