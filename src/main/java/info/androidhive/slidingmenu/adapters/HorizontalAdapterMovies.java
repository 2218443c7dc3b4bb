/*
 * Binds a horizontally scrolling list of movies, where each item_horizontal_tv row shows the
 * poster, the original title, one genre name and an options button. The genre name comes from
 * matching the movie's genre ids against the genreItems list given to the constructor, and it
 * stays blank when no list was given. The whole bind runs inside a try block, so an error is
 * logged and the row is left partly filled.
 */
package info.androidhive.slidingmenu.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapterMovies extends RecyclerView.Adapter<HorizontalAdapterMovies.ViewHolder> implements View.OnClickListener {

    private static final String TAG = HorizontalAdapterMovies.class.getName();
    /**
     * Overwritten on every bind, so it only holds the item of the current onBindViewHolder call.
     */
    ImageItem item;
    /**
     * Set only by the constructors that take a Context, and the options popup needs it to be
     * built.
     */
    Context context;
    MultiSnapRecyclerView recyclerView;
    /**
     * Table of genre ids and their names. Constructors that take none leave it empty, which leaves
     * every category blank.
     */
    ArrayList<GenereItem> genereItems = new ArrayList<>();
    private ArrayList<ImageItem> imageItems = new ArrayList<>();


    public HorizontalAdapterMovies(ArrayList<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public HorizontalAdapterMovies(Context context, ArrayList<ImageItem> imageItems) {
        this.context = context;
        this.imageItems = imageItems;
    }

    public HorizontalAdapterMovies(Context context, ArrayList<GenereItem> genereItems, ArrayList<ImageItem> imageItems) {
        this.context = context;
        this.genereItems = genereItems;
        this.imageItems = imageItems;
    }

    public HorizontalAdapterMovies(Context context, ArrayList<GenereItem> genereItems, ArrayList<ImageItem> imageItems, MultiSnapRecyclerView recyclerView) {
        this.context = context;
        this.genereItems = genereItems;
        this.imageItems = imageItems;
        this.recyclerView = recyclerView;
    }

    public HorizontalAdapterMovies(ArrayList<ImageItem> imageItems, ArrayList<GenereItem> genereItems) {
        this.imageItems = imageItems;
        this.genereItems = genereItems;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizontal_tv, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            item = imageItems.get(position);
            // Only onSuccess hides the spinner, so a failed load leaves it spinning over the empty
            // image.
            Picasso.with(holder.iv.getContext())
                    .load(Uri.parse("https://image.tmdb.org/t/p/w780//" + item.getPoster_path()))
                    .into(holder.iv, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {

                        }
                    });
            holder.tvTvShowTitle.setText(item.getOriginal_title());
            // Selecting the TextView lets a marquee ellipsis scroll; without it a long title stays
            // cut off.
            holder.tvTvShowTitle.setSelected(true);
            // cat ends up as the name for the last genre id that finds a match, because the inner
            // loop stops at the first match for one id but the outer loop goes on. For ids "28.0"
            // and "12.0", both known, the row shows the name for 12.
            String cat = "";
            List<String> strings = item.getGenre_ids();
            for (int i = 0; i < strings.size(); i++) {
                for (int j = 0; j < genereItems.size(); j++) {
                    String s = String.valueOf(strings.get(i));
                    // Drops the last two characters of the id before comparing, so "28.0" becomes
                    // "28" and matches a genre whose trimmed id is "28". An id shorter than two
                    // characters throws here and ends up in the catch.
                    if (s.substring(0, s.length() - 2).equalsIgnoreCase(genereItems.get(j).getId().trim())) {
                        cat = genereItems.get(j).getName();
                        break;
                    }
                }
            }
            holder.tvTvShowCategory.setText(cat);

            // A new listener on each bind replaces the one left on this recycled button by an
            // earlier row.
            holder.ivOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, v);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.popup_menu_tv_section_item, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // There is only a default branch, so every choice returns true and the
                            // click counts as handled.
                            switch (item.getItemId()) {
                                default:
                                    return true;
                            }
                        }
                    });
                    popup.show();

                }
            });
        } catch (Exception e) {
            // Any exception in the bind ends up here and is logged under the tag "Error201". Views
            // not yet set keep whatever the recycled row held.
            Log.e("Error201", e.getMessage().toString());
        }
    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the poster, spinner, title, category and options views of item_horizontal_tv, looked
     * up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final View progress;
        private TextView tvTvShowTitle;
        private TextView tvTvShowCategory;
        private ImageView ivOptions;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.ivTvShow);
            progress = itemView.findViewById(R.id.spin_kitTvShow);
            tvTvShowTitle = (TextView) itemView.findViewById(R.id.tvItemOriginalTitle);
            tvTvShowCategory = (TextView) itemView.findViewById(R.id.tvItemCategory);
            ivOptions = (ImageView) itemView.findViewById(R.id.ivOptions);
        }
    }
}
