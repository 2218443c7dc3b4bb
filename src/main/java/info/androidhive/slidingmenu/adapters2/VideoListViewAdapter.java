/*
 * Lists video files: each row shows a thumbnail frame grabbed in the background, a display name
 * built from the file name, and a button that opens the video. Three parallel lists are passed in
 * (uris, paths and fileNames), and a row's position indexes all three, so they must share one
 * order and the other two need at least as many entries as uris, whose size sets the row count.
 * Rows are recycled through a tag-held ViewHolder, and each getView starts its own thumbnail task.
 * Tapping either the thumbnail or the button sends an ACTION_VIEW intent with a file URI and the
 * video/mp4 type.
 */
package info.androidhive.slidingmenu.adapters2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ahmed.MovieTrailers.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoListViewAdapter extends BaseAdapter {

    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    LinkedList<String> paths = new LinkedList<>();
     ArrayList<String> fileNames = null;
    private Context mContext;

    private List<Uri> uris;

    public VideoListViewAdapter(Context mContext, List<Uri> uris, LinkedList<String> paths, ArrayList<String> fileNames) {
        this.mContext = mContext;
        this.uris = uris;
        this.paths = paths;
        this.fileNames = fileNames;

    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        final Uri uri;


        uri = uris.get(position);

        String path = paths.get(position);

        Log.e("path_12912", path);

        // A fresh row is inflated only when there is none to recycle; otherwise the views found
        // earlier come back from the tag.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_video_list_view, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.ivThumbnail);
            holder.progressView = convertView.findViewById(R.id.SpinKitView);
            holder.videoView = (VideoView) convertView.findViewById(R.id.videoView);
            holder.tvFileName = (TextView) convertView.findViewById(R.id.tvFileName);
            holder.fab = (FloatingActionButton) convertView.findViewById(R.id.fab);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A one-element array gives the anonymous task a slot it can write, since a captured local
        // must stay effectively final.
        final Bitmap[] bitmap = {null};
        try {
            // Load the thumbnail frame off the main thread
            new AsyncTask<String, Void, Bitmap>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Bitmap doInBackground(String... uri) {

                    // The retriever is made per task and released in finally, so even a file that
                    // fails to open frees its native resources.
                    FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
                    try {
                        mmr.setDataSource(uri[0]);
                        mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ALBUM);
                        mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ARTIST);
                        bitmap[0] = mmr.getFrameAtTime(1000000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);// Get frame at 1 sec
                        mmr.getEmbeddedPicture();
                    } catch (IllegalArgumentException ex) {
                        // A file that can't be opened or decoded gets no thumbnail.
                        Log.e("Error_3239", String.valueOf(ex.getMessage()));
                    } finally {
                        mmr.release();
                    }

                    // Null when the frame could not be read; onPostExecute then sets a null bitmap
                    // on the image view.
                    return bitmap[0];
                }

                @Override
                protected void onPostExecute(Bitmap b) {
                    super.onPostExecute(b);

                    // Runs on the main thread, so views can be touched here; the spinner is hidden
                    // whether or not a frame was found.
                    holder.progressView.setVisibility(View.GONE);
                    holder.image.setImageBitmap(b);

                }
            }.execute(Uri.parse("file:///" + uri).toString());

        } catch (Exception ex) {
            Log.e("Error_3239", ex.getMessage());
        }

        // Turns the stored file name into a label: underscores become spaces and the last
        // extension is cut, so "my_trip.mp4" shows as "my trip"; a name with no dot, where
        // lastIndexOf gives -1, is kept whole.
        String fileName = fileNames.get(position).replaceAll("_", " ");
        int end = fileName.lastIndexOf(".");
        if (end >= 0) {
            fileName = fileName.substring(0, end);
        }

        holder.tvFileName.setText(fileName);

        // Listeners are set again on each getView so a recycled row opens its current video, not
        // the one it showed before.
        holder.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runVid(uri);
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runVid(uri);
            }
        });

        return convertView;
    }

    private void runVid(Uri uri) {
        Intent vidIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("file:///" + uri));
        // setDataAndType is used because setting data and type one after the other makes each call
        // clear the other.
        vidIntent.setDataAndType(Uri.parse("file:///" + uri), "video/mp4");
        mContext.startActivity(vidIntent);
    }


    /**
     * Grabs a frame from the start of the video with the platform retriever; the time is in
     * microseconds, so 1 asks for the frame closest to the very beginning. Any failure to open or
     * decode is printed and yields null.
     */
    public Bitmap retriveVideoFrameFromVideo(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The overload taking a headers map exists from API level 14; older devices use the
            // plain path form.
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (mediaMetadataRetriever != null) {
                // release() declares IOException from API 29 on
                try {
                    mediaMetadataRetriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    static class ViewHolder {
        public ImageView image;
        View progressView;
        VideoView videoView;
        FloatingActionButton fab;
        TextView tvFileName;
    }

}
