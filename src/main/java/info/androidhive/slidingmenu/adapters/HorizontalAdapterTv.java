/*
 * Binds a horizontally scrolling list of TV shows into item_horizontal_tv rows, each with a
 * poster, the show's original name, one genre name and an options button. Genre ids on each show
 * are matched against the genreItems list passed in, and the category stays blank when that list
 * is empty. Everything in the bind is wrapped in a try block, so a failure is logged and the row
 * keeps its partial content.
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
import info.androidhive.slidingmenu.model.ImageItemTvShow;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapterTv extends RecyclerView.Adapter<HorizontalAdapterTv.ViewHolder> implements View.OnClickListener {

    private static final String TAG = HorizontalAdapterTv.class.getName();
    /**
     * Reassigned by every bind; it refers only to the show being bound at that moment.
     */
    ImageItemTvShow item;
    /**
     * Only the constructors with a Context set it, and the popup menu is built with it.
     */
    Context context;
    MultiSnapRecyclerView recyclerView;
    /**
     * Genre id to name table. Constructors without it keep the empty default, so categories come
     * out blank.
     */
    ArrayList<GenereItem> genereItems = new ArrayList<>();
    private ArrayList<ImageItemTvShow> imageItems = new ArrayList<>();


    public HorizontalAdapterTv(ArrayList<ImageItemTvShow> imageItems) {
        this.imageItems = imageItems;
    }


    public HorizontalAdapterTv(Context context, ArrayList<GenereItem> genereItems, ArrayList<ImageItemTvShow> imageItems) {
        this.context = context;
        this.genereItems = genereItems;
        this.imageItems = imageItems;
    }

    public HorizontalAdapterTv(Context context, ArrayList<GenereItem> genereItems, ArrayList<ImageItemTvShow> imageItems, MultiSnapRecyclerView recyclerView) {
        this.context = context;
        this.genereItems = genereItems;
        this.imageItems = imageItems;
        this.recyclerView = recyclerView;
    }

    public HorizontalAdapterTv(ArrayList<ImageItemTvShow> imageItems, ArrayList<GenereItem> genereItems) {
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
            // A fixed base plus the poster path forms the URL. Only a successful load hides the
            // spinner, and after an error it stays up.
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
            holder.tvTvShowTitle.setText(item.getOriginal_name());
            // A TextView must be selected for a marquee ellipsis to scroll, so long names can move
            // instead of staying cut.
            holder.tvTvShowTitle.setSelected(true);
            // The inner loop breaks on the first genre matching one id, but every id is still
            // tried, so the last id with a match decides cat. With ids "18.0" and "35.0", both
            // known, the row shows the name for 35.
            String cat = "";
            List<String> strings = item.getGenre_ids();
            for (int i = 0; i < strings.size(); i++) {
                for (int j = 0; j < genereItems.size(); j++) {
                    String s = String.valueOf(strings.get(i));
                    // The last two characters are cut from each id first, turning "18.0" into "18"
                    // to compare with the trimmed genre id. An id under two characters long makes
                    // substring throw, which the catch handles.
                    if (s.substring(0, s.length() - 2).equalsIgnoreCase(genereItems.get(j).getId().trim())) {
                        cat = genereItems.get(j).getName();
                        break;
                    }
                }
            }
            holder.tvTvShowCategory.setText(cat);

            // Set again on each bind, so a recycled options button carries no listener from a
            // previous row.
            holder.ivOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, v);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.popup_menu_tv_section_item, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Only the default branch is present, so every menu choice returns
                            // true and the click counts as consumed.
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
            // An exception anywhere in the bind is logged here with the tag "Error201". Views not
            // reached keep the recycled row's old content.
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
     * Finds the poster, spinner, title, category and options views once per inflated
     * item_horizontal_tv row.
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
