/*
 * Binds movie cast entries to list rows: a poster image with a loading spinner, a title, an
 * overview, a vote average and a character name in a custom font. Picasso loads the poster and, if
 * that fails, tries the same URL once more; each failed attempt shows an error drawable. The
 * spinner hides after the first success or after the second attempt ends. Title and character
 * views are shown or hidden on every bind, because recycled rows keep the visibility left by their
 * previous item.
 */
package info.androidhive.slidingmenu.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.CastItem;

import java.util.ArrayList;

public class CastsAdapterMovies extends RecyclerView.Adapter<CastsAdapterMovies.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, and the adapter reads that list directly.
     */
    private ArrayList<CastItem> mDataset = new ArrayList<>();

    Context context;


    public CastsAdapterMovies(Context context, ArrayList<CastItem> mDataset) {
        this.context = context;
        this.mDataset =mDataset;
    }

    /**
     * The field initializers can call itemView.findViewById because Java runs them after super(v)
     * has set itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvChara = null;

        private ImageView ivMovieThumbnail = (ImageView) itemView.findViewById(R.id.iv);
        private TextView tvOriginalName = (TextView) itemView.findViewById(R.id.tvOriginalName);
        private TextView tvOverview = (TextView) itemView.findViewById(R.id.tvOverview);
        private SpinKitView progress = (SpinKitView) itemView.findViewById(R.id.progress);
        private TextView tvPopularity = (TextView) itemView.findViewById(R.id.tvPopularity);
        private TextView tvCharaTop;


        public ViewHolder(View v) {
            super(v);

            // The character view and its companion top view are looked up in the constructor body,
            // so they are ready before any bind.
            tvChara = (TextView) itemView.findViewById(R.id.tvCharaCter);
            tvCharaTop = (TextView) itemView.findViewById(R.id.tvCharaTop);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_casts, parent, false);



        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element



        final CastItem imageItem = mDataset.get(position);

            /*
             *   Using progress to Image Loading
             */
        Picasso.with(holder.ivMovieThumbnail.getContext()).load("https://image.tmdb.org/t/p/w780//" + imageItem.getPoster_path()).error(R.drawable.london_flat).into(holder.ivMovieThumbnail, new Callback() {
            // A successful load removes the spinner from layout.
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            // A failed load is tried once more with the same poster URL. The second attempt hides
            // the spinner whatever its result, so there is never a third attempt.
            @Override
            public void onError() {
                Picasso.with(holder.ivMovieThumbnail.getContext()).load("https://image.tmdb.org/t/p/w780//" + imageItem.getPoster_path()).error(R.drawable.london_flat).into(holder.ivMovieThumbnail, new Callback() {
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

        // Visibility is reset first, because a recycled row may have been hidden for an earlier
        // item that had no title.
        holder.tvOriginalName.setVisibility(View.VISIBLE);
        // Uses the first non-empty value of title and original title. If both are null or empty,
        // the view is hidden and keeps its old text.
        if (!TextUtils.isEmpty(imageItem.getTitle())) {
            holder.tvOriginalName.setText(imageItem.getTitle());

        } else if (!TextUtils.isEmpty(imageItem.getOriginal_title())) {
            holder.tvOriginalName.setText(imageItem.getOriginal_title());
        } else {
            holder.tvOriginalName.setVisibility(View.GONE);
        }

        // A second guard hides the name view whenever its text ends up empty.
        if (holder.tvOriginalName.getText().length() == 0) {
            holder.tvOriginalName.setVisibility(View.GONE);

        }
        holder.tvOverview.setText(imageItem.getOverview());
        holder.tvPopularity.setText(imageItem.getVote_average());

        // The font is read from assets on every bind, and only the character view uses it.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Beautiful_People.ttf");
        holder.tvChara.setTypeface(type);

        // An empty character hides both the character view and its top view. For example, ""
        // leaves both GONE, while "Hero" shows "Hero" with both VISIBLE. The placeholder text is
        // set on a view that is then gone.
        if (imageItem.getCharacter().length() == 0) {
            holder.tvChara.setText("Not Clear");
            holder.tvChara.setVisibility(View.GONE);
            holder.tvCharaTop.setVisibility(View.GONE);
        } else {
            holder.tvChara.setText(imageItem.getCharacter());
            holder.tvChara.setVisibility(View.VISIBLE);
            holder.tvCharaTop.setVisibility(View.VISIBLE);
        }


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count is the size of the caller's list.
        return mDataset.size();
    }
}
