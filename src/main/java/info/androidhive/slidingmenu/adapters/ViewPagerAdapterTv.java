/*
 * Inflates a horizontal card per TV show and has Picasso load its poster at width 780 from TMDB's
 * image server into the card, hiding the card's spinner once the image arrives.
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

import info.androidhive.slidingmenu.model.ImageItemTvShow;

import java.util.ArrayList;

/**
 * Carousel cards of TV shows: one poster each.
 */
public class ViewPagerAdapterTv extends RecyclerView.Adapter<ViewPagerAdapterTv.ViewHolder> {

    /**
     * The caller's list is kept, not copied, so after changing it the caller must notify the
     * adapter.
     */
    private ArrayList<ImageItemTvShow> imageItemTvShows;

    public ViewPagerAdapterTv(ArrayList<ImageItemTvShow> imageItemTvShows) {
        this.imageItemTvShows = imageItemTvShows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizontal, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageItemTvShow item = imageItemTvShows.get(position);
        // The spinner is hidden only on success, so after a failed load it stays visible.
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
        return imageItemTvShows.size();
    }

    /**
     * The poster and spinner are looked up once per inflated card, not on every bind.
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
