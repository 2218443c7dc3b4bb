/*
 * Supplies cover-flow items that each show one image, loaded by file path from the TMDB image
 * host, with a spinner until the image arrives. Data comes either through the two-argument
 * constructor or later through setData, and the list is held by reference. Row views are recycled
 * through a ViewHolder kept as the view's tag.
 */
package info.androidhive.slidingmenu.adapters_cover_flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.MoviesImageItem;

import java.util.ArrayList;

public class CoverFlowAdapterMovies extends BaseAdapter {
    private ArrayList<MoviesImageItem> moviesImageItems=null;
    private Context mContext;

    /**
     * Leaves the list null, so setData must be called before the widget asks for a count, or
     * getCount throws NullPointerException.
     */
    public CoverFlowAdapterMovies(Context context) {
        mContext = context;
    }
    public CoverFlowAdapterMovies(Context context,ArrayList<MoviesImageItem> moviesImageItems) {
        mContext = context;
        this.moviesImageItems = moviesImageItems;
    }

    /**
     * Replaces the list reference only; no change notification is sent from here, so the caller
     * must tell the view to refresh.
     */
    public void setData(ArrayList<MoviesImageItem> data) {
        moviesImageItems = data;
    }

    @Override
    public int getCount() {
        return moviesImageItems.size();
    }

    @Override
    public Object getItem(int pos) {
        return moviesImageItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_coverflow, null);
            holder = new ViewHolder();
            holder.image = (ImageView) rowView.findViewById(R.id.image);
            holder.progress = rowView.findViewById(R.id.spin_kit);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }


        Picasso.with(mContext).load("https://image.tmdb.org/t/p/w780//" + moviesImageItems.get(position).getFile_path())
                .into(holder.image, new Callback() {

                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);
                    }

                    // Nothing is done on failure, so the spinner stays visible over an empty
                    // image.
                    @Override
                    public void onError() {

                    }
                });

        return rowView;
    }

    static class ViewHolder {
        public ImageView image;
        public View progress;
        public TextView text;
    }
}
