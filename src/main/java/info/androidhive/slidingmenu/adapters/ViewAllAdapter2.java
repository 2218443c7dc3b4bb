/*
 * Adapts a list of TV show models to rows showing a backdrop image, the original name, the
 * overview and the popularity. Images load through Picasso. If the backdrop fails, the poster is
 * tried; if that fails too, the london_flat drawable is shown. The progress view is hidden on
 * every one of these outcomes.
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

import info.androidhive.slidingmenu.model.ImageItemTvShow;

import java.util.ArrayList;

public class ViewAllAdapter2 extends BaseAdapter {

    Context context;
    /**
     * Replaced by the constructor argument; getCount and getItem read that same list object, so
     * changes to it appear after notifyDataSetChanged.
     */
    ArrayList<ImageItemTvShow> imageItemTvShows = new ArrayList<>();
    public ViewAllAdapter2(Context context, ArrayList<ImageItemTvShow> imageItemTvShows) {
        this.context = context;
        this.imageItemTvShows = imageItemTvShows;
    }

    @Override
    public int getCount() {
        return imageItemTvShows.size();
    }

    @Override
    public ImageItemTvShow getItem(int position) {
        return imageItemTvShows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used; every row reports 0.
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // getItem indexes the list directly and runs before the try block, so a position outside
        // the list throws to the caller.
        final ImageItemTvShow imageItemTvShow = getItem(position);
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

        // Any exception while binding is caught and dropped, so the row is returned with whatever
        // was set before the throw.
        try {
            final ViewHolder holder = viewHolder;
            // Shown again on every bind because a recycled view may have hidden it after an
            // earlier load.
            holder.progress.setVisibility(View.VISIBLE);
            final String baseUrl = "https://image.tmdb.org/t/p/w780/";
            Picasso.with(viewHolder.ivThumbnail.getContext())
                    .load(baseUrl+"/"+imageItemTvShow.getBackdrop_path())
                    .error(R.drawable.london_flat)
                    .into(viewHolder.ivThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        // Second attempt with the poster path; its own error drawable covers the
                        // case where both paths fail, and both of its callbacks hide the progress
                        // view.
                        @Override
                        public void onError() {
                            Picasso.with(holder.ivThumbnail.getContext())
                                    .load(baseUrl+"/"+
                                            imageItemTvShow.getPoster_path()).error(R.drawable.london_flat)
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

            viewHolder.tvOriginalName.setText(imageItemTvShow.getOriginal_name());
            viewHolder.tvOverView.setText(imageItemTvShow.getOverview());
            // Popularity is a string in the model and is shown unformatted.
            String s = imageItemTvShow.getPopularity();
            viewHolder.tvPopularity.setText(s);
        } catch (Exception e ){

        }
        return convertView;
    }

    /**
     * Cached lookups from list_item_view_all2, stored as the row view's tag.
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
