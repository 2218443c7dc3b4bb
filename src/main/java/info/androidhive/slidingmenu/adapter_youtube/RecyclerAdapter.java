/*
 * Shows thumbnails for a list of video items through the YouTube thumbnail API, and holds a click
 * handler that builds a standalone YouTube player intent. Binding a row starts an asynchronous
 * initialize of the row's thumbnail view with an API key string resource. On success, the holder
 * takes ownership of the new loader and the item's key is set as the video. A load listener then
 * reveals the thumbnail and play button and hides the spinner. Each holder keeps one loader at a
 * time, so rebinding a recycled row swaps its loader.
 */
package info.androidhive.slidingmenu.adapter_youtube;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import info.androidhive.slidingmenu.model.VideoItem;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.DismissListener;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.VideoInfoHolder> {

    /**
     * Starts empty, so the context-only constructor gives an adapter with zero rows.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();

    Context ctx;


    public RecyclerAdapter(Context context){
        this.ctx = context;
    }
    /**
     * Keeps the caller's list itself, so later changes to it show on the next bind or count once
     * RecyclerView is notified.
     */
    public RecyclerAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.ctx = context;
        this.videoItems = videoItems;
    }

    @NonNull
    @Override
    public VideoInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, since RecyclerView attaches it itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new VideoInfoHolder(rowView);
    }

    /**
     * Both callbacks below capture position as final, so the video key is read for the position
     * given to this bind, even when initialization finishes later.
     */
    @Override
    public void onBindViewHolder(@NonNull final VideoInfoHolder holder, @SuppressLint("RecyclerView") final int position) {


        // A new listener is made for each bind and closes over this holder, so it updates the
        // views of the row that was bound.
        YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new
                YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                    }

                    // A loaded thumbnail moves the row out of its loading state: the thumbnail and
                    // play button become visible and the spinner is removed from layout.
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                        youTubeThumbnailView.setVisibility(View.VISIBLE);
                        holder.playButton.setVisibility(View.VISIBLE);
                        holder.spinKitView.setVisibility(View.GONE);

                        if(position == 1){
                        }

                    }
                };

        // Initialization is asynchronous and needs the API key string resource; the loader only
        // arrives later, in onInitializationSuccess.
        holder.youTubeThumbnailView.initialize(ctx.getString(R.string.YOUTUBE_API_KEY), new
                YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        // The loader of an earlier bind of this row is released.
                        if (holder.youTubeThumbnailLoader != null) {
                            holder.youTubeThumbnailLoader.release();
                        }
                        // From here the holder owns this loader, so the next bind of the same row
                        // can release it.
                        holder.youTubeThumbnailLoader = youTubeThumbnailLoader;
                        // setVideo takes the key of the item at the captured position; the
                        // listener attached next receives the result of that load.
                        youTubeThumbnailLoader.setVideo(videoItems.get(position).getKey());
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                    }

                    // A failed initialization changes no views, so the row stays as it was.
                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                    }
                });
    }

    /**
     * Builds and shows a showcase overlay focused on the given lock icon, titled with a long
     * string resource. The view's context is cast to Activity, so the view must belong to an
     * Activity. The overlay closes on any touch and does not pass touches on to the focused view.
     */
    private void showFancyShowCaseView(ImageView ivLockedForPayment) {

        Activity activity = (Activity) ivLockedForPayment.getContext();

        new FancyShowCaseView.Builder(activity).focusOn(ivLockedForPayment)
                .title(activity.getResources().getString(R.string.this_video_is_locked_for_payment_for_watching_more_than_one_movie_trailers_we_will_be_happy_for_your_payment_pay_only_2_then_enjoy_watching_a_lot_of_trailers))
                .closeOnTouch(true)
                .enableTouchOnFocusedView(false)
                .titleSize(20,2)
                .dismissListener(new DismissListener() {
                    @Override
                    public void onDismiss(String s) {

                    }

                    @Override
                    public void onSkipped(String s) {

                    }
                }).build().show();

    }

    /**
     * The row count is the size of the current list.
     */
    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    /**
     * Holds one row's thumbnail view, its current loader, the play button, the spinner and a lock
     * icon.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Null until the first successful initialization for this holder, then released and
         * replaced on each later one.
         */
        YouTubeThumbnailLoader youTubeThumbnailLoader;
        ImageView playButton;
        YouTubeThumbnailView youTubeThumbnailView;
        SpinKitView spinKitView;

        ImageView ivLockedForPayment;
        public VideoInfoHolder(View itemView) {
            super(itemView);

            ivLockedForPayment = (ImageView) itemView.findViewById(R.id.ivLocked);

            playButton = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);
            spinKitView = (SpinKitView) itemView.findViewById(R.id.SpinKitView);
        }

        /**
         * getLayoutPosition picks the item shown in this row right now. ctx is cast to Activity,
         * so the adapter must be built with an Activity context.
         */
        @Override
        public void onClick(View v) {
            Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) ctx, ctx.getString(R.string.YOUTUBE_API_KEY), videoItems.get(getLayoutPosition()).getKey());
            ctx.startActivity(intent);
        }
    }
}
