/*
 * Shows a horizontal row of poster images, one per ImageItem. Picasso loads each poster into an
 * item_horizontal row, which shows a spinner until the image arrives.
 */
package info.androidhive.slidingmenu.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.ImageItem;

import java.util.ArrayList;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {

    private String[] titles;

    /**
     * Starts empty, and only the ImageItem constructor replaces it. An adapter built from titles
     * therefore reports zero items and binds nothing.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();


    public HorizontalAdapter(ArrayList<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public HorizontalAdapter(String[] titles) {
        this.titles = titles;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizontal, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageItem item = imageItems.get(position);
        // The poster URL is a fixed base plus the poster path. Only onSuccess hides the spinner,
        // so after a failed load it stays visible.
        Picasso.with(holder.iv.getContext()).load("https://image.tmdb.org/t/p/w780//" + item.getPoster_path()).into(holder.iv, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }

    /**
     * Caches the poster view and the spinner found in the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final View progress;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            progress = itemView.findViewById(R.id.spin_kit);
        }
    }
}
