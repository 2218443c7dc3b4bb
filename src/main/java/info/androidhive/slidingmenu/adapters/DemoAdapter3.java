/*
 * Binds TV show image items to list rows showing an image with a loading spinner, the original
 * name, the overview and the vote average. Picasso loads the backdrop URL and, if that fails, the
 * poster URL; each failed attempt shows an error drawable. The spinner hides after the first
 * success or after the second attempt ends. The three texts are set on every bind with no checks
 * for empty values.
 */
package info.androidhive.slidingmenu.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.ImageItemTvShow;

import java.util.ArrayList;

public class DemoAdapter3 extends RecyclerView.Adapter<DemoAdapter3.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, and the adapter reads that list directly.
     */
    private ArrayList<ImageItemTvShow> mDataset = new ArrayList<>();

    Context context;


    public DemoAdapter3(Context context, ArrayList<ImageItemTvShow> mDataset) {
        this.context = context;
        this.mDataset =mDataset;
    }

    /**
     * The field initializers can call itemView.findViewById because Java runs them after super(v)
     * has set itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivMovieThumbnail = (ImageView) itemView.findViewById(R.id.iv);
        private TextView tvOriginalName = (TextView) itemView.findViewById(R.id.tvOriginalName);
        private TextView tvOverview = (TextView) itemView.findViewById(R.id.tvOverview);
        private SpinKitView progress = (SpinKitView) itemView.findViewById(R.id.progress);
        private TextView tvPopularity = (TextView) itemView.findViewById(R.id.tvPopularity);

        public ViewHolder(View v) {
            super(v);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_all2, parent, false);
        // Passing false to inflate keeps the row detached, since RecyclerView attaches it itself.
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element



        final ImageItemTvShow imageItemTvShow = mDataset.get(position);

            /*
             *   Using progress to Image Loading
             */
        Picasso.with(holder.ivMovieThumbnail.getContext()).load("https://image.tmdb.org/t/p/w780//"+imageItemTvShow.getBackdrop_path()).error(R.drawable.london_flat).into(holder.ivMovieThumbnail, new Callback() {
            // A successful backdrop load removes the spinner from layout.
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            // If the backdrop fails, the poster path is tried once. That attempt hides the spinner
            // whatever its result, so at most two requests are made per bind.
            @Override
            public void onError() {
                Picasso.with(holder.ivMovieThumbnail.getContext()).load("https://image.tmdb.org/t/p/w780//"+imageItemTvShow.getPoster_path()).error(R.drawable.london_flat).into(holder.ivMovieThumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.progress.setVisibility(View.GONE);
                    }
                });

            }


        });

        // All three texts are overwritten on each bind, so a recycled row never keeps text from
        // its previous show.
        holder.tvOriginalName.setText(imageItemTvShow.getOriginal_name());
        holder.tvOverview.setText(imageItemTvShow.getOverview());
        holder.tvPopularity.setText(imageItemTvShow.getVote_average());


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count is the size of the caller's list.
        return mDataset.size();
    }
}
