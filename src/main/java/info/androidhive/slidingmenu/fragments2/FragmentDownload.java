/*
 * Lists the .mp4 files found in the app's download folder. After ButterKnife binds the views in
 * onCreateView, onViewCreated runs four steps in a required order. init wires the refresh, scroll
 * and item-click listeners. getVideosPaths scans the folder into link and fileNames.
 * linkedToListOfUris turns link into uris. setAdapterToListView hands all three lists to a
 * VideoListViewAdapter. The three lists are filled in step, so position i in each refers to the
 * same file.
 */
package info.androidhive.slidingmenu.fragments2;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;

import info.androidhive.slidingmenu.adapters2.VideoListViewAdapter;
import info.androidhive.slidingmenu.setup.Setup;
import info.androidhive.slidingmenu.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FragmentDownload extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private static final String TAG = FragmentDownload.class.getSimpleName();
    private static final int HEADER_COUNT = 2;

    Context context;
    /**
     * The views below are assigned by FragmentDownload_ViewBinding during ButterKnife.bind and
     * cleared by its unbind. Any initializer written here is overwritten by the binding.
     */
    @BindView (R.id.imageViewGoToTop)
    ImageView goToTopOfListView;

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView (R.id.tvEmptyView)
    TextView  textView;


    private int mScrollState;
    @BindView (R.id.videoView)
    VideoView videoView = null;
    MediaPlayer mediaPlayer;
    VideoListViewAdapter videoListViewAdapter;
    View viewRoot;


    LinkedList<String> link = null;

    List<Uri> uris;
    String path = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(getActivity(), new Crashlytics());
        context = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        viewRoot = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_downloads, container, false);
        // Binding has to finish before onViewCreated, because init and setAdapterToListView use
        // the bound views straight away.
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }




    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        getVideosPaths(view);
        linkedToListOfUris(view);

        setAdapterToListView();
    }

    private void addEmptyViewForListVieW () {
        Setup.getInstance(context).setEmptyViewForListView(mListView, "No Downloadde Videos Found");
    }

    /**
     * The scroll listener is given the go-to-top image, and item clicks go to onItemClick.
     */
    private void init () {
        Setup.getInstance(context).setupColorSchemeResources(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        Setup.getInstance(context).setOnScrollChangeListenerForListView(mListView, goToTopOfListView);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Resolves a URI to a file path. If the query returns no cursor, the URI's own path is used;
     * for example, "file:/dir/a.mp4" gives "/dir/a.mp4". Otherwise the DATA column of the first
     * row is read and the cursor is closed.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }



    /**
     * Plays the first entry of uris with a media controller, so uris must hold at least one item
     * or get(0) throws.
     */
    private void testVideoView () {


        videoView.setMediaController (new MediaController(getActivity()));
        videoView.setVideoURI(Uri.parse("file:///" + uris.get(0)));
        videoView.setOnPreparedListener (new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }


    private void setAdapterToListView () {
        videoListViewAdapter = new VideoListViewAdapter(getActivity(), uris, link, fileNames);
        mListView.setAdapter(videoListViewAdapter);
        videoListViewAdapter.notifyDataSetChanged();
        // An empty list shows the no-downloads text in tvEmptyView.
        if (uris.isEmpty()){
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.no_down_vid_yet);
        }
    }

    /**
     * Parses each stored path into a Uri at the same index. link must have been set by
     * getVideosPaths first; it is an empty list, not null, even when the folder is missing.
     */
    private void linkedToListOfUris (View view) {
        uris = new ArrayList<>();
        for (int i = 0; i < link.size(); i++) {
            uris.add(Uri.parse(link.get(i)));
            Log.e(TAG, uris.get(i).toString());
        }
    }

    private void addingItems () {

    }

    private void initListView (View view) {
    }

   ArrayList<String> fileNames = new ArrayList<>();

    private void getVideosPaths(View viewRoot) {
        // link is replaced on each scan, while fileNames keeps any names it already holds.
        link = new LinkedList<String>();
        File file = new File(Utils.getRootDirPath(getActivity()));
        File[] list = file.listFiles();
        // listFiles() is null when the download folder does not exist yet
        if (list == null) {
            return;
        }
        for (File f : list) {
            String name = f.getName();

            // The match is case-sensitive, so names ending in ".MP4" are skipped.
            if (name.endsWith(".mp4")) {
                path =file.getAbsolutePath() + name;
                URI uri = f.toURI();
                // The resolved path and the file name are added together, which keeps link and
                // fileNames index-aligned.
                link.add(getRealPathFromURI(Uri.parse(uri.toString())));
                fileNames.add(name);
            }
        }


    }
    /**
     * Wired through the binding's debounced click listener, and scrolls the list back to its first
     * row.
     */
    @OnClick (R.id.imageViewGoToTop)
    public void imageViewGoToTop (View v) {
        mListView.smoothScrollToPosition(0);
    }




    /**
     * Only redraws from the lists already held; the folder is not scanned again. The refresh
     * spinner is then stopped.
     */
    @Override
    public void onRefresh() {
        videoListViewAdapter.notifyDataSetChanged();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
