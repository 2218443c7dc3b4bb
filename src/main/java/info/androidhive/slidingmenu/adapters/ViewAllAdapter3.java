/*
 * Binds a list of ImageItem models to list_item_view_all2 rows with a backdrop image, the original
 * title, the overview and the popularity. Picasso loads the backdrop first, falls back to the
 * poster, and then falls back to the london_flat drawable. Each outcome hides the progress view.
 */
package info.androidhive.slidingmenu.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.ImageItem;

import java.util.ArrayList;

public class ViewAllAdapter3 extends BaseAdapter {

    Context context;
    /**
     * Replaced by the constructor argument; the adapter reads that same list object for counts and
     * items.
     */
    ArrayList<ImageItem> imageItems = new ArrayList<>();
    public ViewAllAdapter3(Context context, ArrayList<ImageItem> imageItems) {
        this.context = context;
        this.imageItems = imageItems;
    }

    @Override
    public int getCount() {
        return imageItems.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return imageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used; every row reports 0.
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Read before the try block, so an out-of-range position throws to the caller instead of
        // being swallowed.
        final ImageItem imageItem = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_view_all2, parent, false);
            viewHolder.tvOverView = (TextView)convertView.findViewById(R.id.tvOverview);
            viewHolder.tvReadeMore = (TextView)convertView.findViewById(R.id.tvReadMore);
            viewHolder.ivThumbnail =(ImageView)convertView.findViewById(R.id.iv);
            viewHolder.tvOriginalName = (TextView)convertView.findViewById(R.id.tvOriginalName);
            viewHolder.progress = convertView.findViewById(R.id.progress);
            viewHolder.tvPopularity = (TextView)convertView.findViewById(R.id.tvPopularity);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Exceptions in the binding below are caught and ignored, leaving the row partly bound.
        try {
            final ViewHolder holder = viewHolder;
            // Reset on each bind since a recycled row may still have it hidden from its previous
            // image.
            holder.progress.setVisibility(View.VISIBLE);
            final String baseUrl = "https://image.tmdb.org/t/p/w780/";
            Picasso.with(viewHolder.ivThumbnail.getContext())
                    .load(baseUrl+"/"+imageItem.getBackdrop_path())
                    .error(R.drawable.london_flat)
                    .into(viewHolder.ivThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        // Falls back to the poster path; if that load fails as well, the error
                        // drawable stays and the progress view is still hidden.
                        @Override
                        public void onError() {
                            Picasso.with(holder.ivThumbnail.getContext())
                                    .load(baseUrl+"/"+
                                            imageItem.getPoster_path())
                                    .error(R.drawable.london_flat)
                                    .into(holder.ivThumbnail, new Callback() {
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

            // The row's name field shows getOriginal_title for these models.
            viewHolder.tvOriginalName.setText(imageItem.getOriginal_title());
            viewHolder.tvOverView.setText(imageItem.getOverview());
            String s = imageItem.getPopularity();
            viewHolder.tvPopularity.setText(s);
        } catch (Exception e ){

        }
        return convertView;
    }

    /**
     * View lookups made once per inflated row and kept as its tag.
     */
    private static class ViewHolder{
        private View progress;
        private ImageView ivThumbnail = null;
        private TextView tvOriginalName;
        private TextView tvOverView;
        private TextView tvReadeMore;
        private TextView tvPopularity;
    }
}
