/*
 * Fills recycled rows with mixed search results, where each item is a movie, a TV show or another
 * media type. Each bind picks the title field by media type, sets the overview and vote average
 * text, and loads an image from the TMDB image host into the row while a spinner shows. The
 * backdrop is tried first; if it fails, a second load tries the poster, and every ending path
 * hides the spinner. The item list is held by reference, so the adapter shows whatever the caller
 * puts in it.
 */
package info.androidhive.slidingmenu.adapters2;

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

import info.androidhive.slidingmenu.model.MultiSearchingItem;

import java.util.ArrayList;

public class RecyclerMultiSearchAdapter extends RecyclerView.Adapter<RecyclerMultiSearchAdapter.ViewHolder> {

    int errorImageResId = 0;
    Context context;
    private ArrayList<MultiSearchingItem> multiSearchingItems;

    public RecyclerMultiSearchAdapter(Context context, ArrayList<MultiSearchingItem> multiSearchingItems) {
        this.context = context;
        this.multiSearchingItems = multiSearchingItems;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_view_all2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Final so the image callbacks below, which may run after this method returns, can still
        // read the item's poster path.
        final MultiSearchingItem multiSearchingItem = multiSearchingItems.get(position);

        // Reset on every bind; both image loads use it as the drawable Picasso shows when a load
        // fails.
        errorImageResId = R.drawable.london_flat;

        // Movies carry their title in original_title and TV shows in original_name. Any other
        // media type, such as a person, shows its name, and a null media type throws
        // NullPointerException.
        switch (multiSearchingItem.getMedia_type()) {
            case "movie":
                viewHolder.tvOriginalName.setText(multiSearchingItem.getOriginal_title());
                break;
            case "tv":
                viewHolder.tvOriginalName.setText(multiSearchingItem.getOriginal_name());
                break;
            default:
                viewHolder.tvOriginalName.setText(multiSearchingItem.getName());
        }

        viewHolder.tvOverview.setText(multiSearchingItem.getOverview());
        viewHolder.tvPopularity.setText(multiSearchingItem.getVote_average());


        // Try the backdrop first and fall back to the poster if it fails
        Picasso.with(viewHolder.ivMovieThumbnail.getContext()).
                load("https://image.tmdb.org/t/p/w780//" + multiSearchingItem.getBackdrop_path()).error(errorImageResId).
                into(viewHolder.ivMovieThumbnail, new Callback() {

                    @Override
                    public void onSuccess() {
                        viewHolder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                        // Second attempt: the same host and size, with the poster path in place of
                        // the backdrop path.
                        Picasso.with(viewHolder.ivMovieThumbnail.getContext()).
                                load("https://image.tmdb.org/t/p/w780//" + multiSearchingItem.getPoster_path()).
                                error(errorImageResId)
                                .into(viewHolder.ivMovieThumbnail, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        viewHolder.progress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError() {
                                        // With both paths failed, the row keeps the error drawable
                                        // and the spinner is hidden so it does not spin forever.
                                        viewHolder.progress.setVisibility(View.GONE);
                                    }
                                });
                    }
                });


    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so items added elsewhere appear only after the
        // caller notifies the adapter.
        return multiSearchingItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivMovieThumbnail;
        private TextView tvOriginalName, tvOverview, tvPopularity;
        private SpinKitView progress;

        /**
         * Views are looked up once when the holder is made, so each bind just reuses these
         * references.
         */
        public ViewHolder(View v) {
            super(v);
            ivMovieThumbnail = (ImageView) itemView.findViewById(R.id.iv);
            tvOriginalName = (TextView) itemView.findViewById(R.id.tvOriginalName);
            tvOverview = (TextView) itemView.findViewById(R.id.tvOverview);
            progress = (SpinKitView) itemView.findViewById(R.id.progress);
            tvPopularity = (TextView) itemView.findViewById(R.id.tvPopularity);
        }
    }
}
