/*
 * Supplies a horizontal list of movie cards from info.androidhive.slidingmenu.model.ImageItem
 * objects, each showing an image and a title. Binding first tries the poster path on the TMDB w780
 * image server and, if that fails, the backdrop path. Both attempts use a bundled drawable as the
 * error image. The constructors take different mixes of context, genre list, image list and
 * MultiSnapRecyclerView. Binding reads only the image list, and inflation takes its context from
 * the parent view.
 */
package info.androidhive.slidingmenu.adapters_pop_people;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapterMovPopPeoples extends RecyclerView.Adapter<HorizontalAdapterMovPopPeoples.ViewHolder> implements View.OnClickListener {

    ArrayList<GenereItem> genereItems = new ArrayList<>();

    Context context;

    private List<ImageItem> imageItems = new ArrayList<>();



    /**
     * Overwritten on every bind, so it holds the item of the row bound most recently rather than
     * the item of any particular row.
     */
    ImageItem item;


    private static final String TAG = HorizontalAdapterMovPopPeoples.class.getName();


    MultiSnapRecyclerView recyclerView;


    public HorizontalAdapterMovPopPeoples(Context context, ArrayList<GenereItem> genereItems, ArrayList<ImageItem> imageItems) {
        this.context = context;
        this.genereItems = genereItems;
        this.imageItems = imageItems;
    }

    public HorizontalAdapterMovPopPeoples(Context context, ArrayList<GenereItem> genereItems, ArrayList<ImageItem> imageItems, MultiSnapRecyclerView recyclerView) {
        this.context = context;
        this.genereItems = genereItems;
        this.imageItems = imageItems;
        this.recyclerView = recyclerView;


    }

    public HorizontalAdapterMovPopPeoples( Context context, List<ImageItem> imageItems) {
        this.context = context;
        this.imageItems = imageItems;

    }
    public HorizontalAdapterMovPopPeoples( ArrayList<ImageItem> imageItems) {

        this.imageItems = imageItems;

    }
    public HorizontalAdapterMovPopPeoples( ArrayList<ImageItem> imageItems,ArrayList<GenereItem> genereItems) {
        this.imageItems = imageItems;
        this.genereItems = genereItems;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the parent's context, not the context field, which several constructors
        // never set.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizontal_tv2, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {
            // position indexes the constructor's image list. An index outside it throws here, and
            // the catch below logs the exception.
            item = imageItems.get(position);
            // the fallback load runs later, when the shared field may point at another row's item
            final ImageItem boundItem = item;

            // error() shows the placeholder if the poster load fails, and onError then starts a
            // second load of the backdrop into the same view.
            Picasso.with(holder.iv.getContext()).load(Uri.parse("https://image.tmdb.org/t/p/w780//" + item.getPoster_path())).error(R.drawable.london_flat).into(holder.iv, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);

                }

                @Override
                public void onError() {

                    // The progress view is hidden whether this backdrop load succeeds or fails, so
                    // it clears once the fallback finishes. After a first-attempt success it is
                    // hidden in the outer callback instead.
                    Picasso.with(holder.iv.getContext()).load(Uri.parse("https://image.tmdb.org/t/p/w780//" + boundItem.getBackdrop_path())).error(R.drawable.london_flat).into(holder.iv, new Callback() {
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

            holder.tvTvShowTitle.setText(item.getOriginal_title());
            // A TextView's marquee text scrolls only while the view is selected, so this lets a
            // marquee-configured title move.
            holder.tvTvShowTitle.setSelected(true);


        } catch (Exception e) {
            // Any exception while binding is logged under the tag Error201. String.valueOf turns a
            // null message into the text "null" instead of throwing.
            Log.e("Error201",String.valueOf(e.getMessage()));
        }



    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }

    @Override
    public void onClick(View v) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private TextView tvTvShowTitle;
        private TextView tvTvShowCategory;
        private ImageView ivOptions;
        private final View progress;


        ViewHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.ivTvShow);
            this.progress = itemView.findViewById(R.id.spin_kitTvShow);
            tvTvShowTitle = (TextView) itemView.findViewById(R.id.tvItemOriginalTitle);

        }
    }
}
