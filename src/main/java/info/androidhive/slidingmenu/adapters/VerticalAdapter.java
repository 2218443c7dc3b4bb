/*
 * Binds a vertical list of videos, where each item_vertical row shows a thumbnail loaded by
 * Picasso and the video name. A progress view sits over the thumbnail until the image arrives.
 */
package info.androidhive.slidingmenu.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.VideoSongItem;

import java.util.ArrayList;

public class VerticalAdapter extends RecyclerView.Adapter<VerticalAdapter.ViewHolder> {

    private ArrayList<VideoSongItem> videoSongItems = new ArrayList<>();

    public VerticalAdapter(ArrayList<VideoSongItem> videoSongItems) {
        this.videoSongItems = videoSongItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vertical, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getURL_Max_Res is used as the whole image URL with no base added, unlike the poster
        // adapters, which prefix a fixed base.
        final VideoSongItem songItem = videoSongItems.get(position);
        // Only a successful load hides the progress view; after an error it stays on.
        Picasso.with(holder.imageView.getContext())
                .load(songItem.getURL_Max_Res())
                .into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });
        holder.tvTitle.setText(songItem.getVideoName());
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed in, so the count follows whatever that list holds when
        // RecyclerView asks.
        return videoSongItems.size();
    }

    /**
     * Looks up the thumbnail, title and progress views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvTitle;
        View progress;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivThumbnail);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
