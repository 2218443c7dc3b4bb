/*
 * Fills a grid of people from a list of PeopleItem records, each cell showing a small TMDB profile
 * image and the person's name. Rows are reused through the view-holder pattern. A new row is
 * inflated, its child views are looked up once and stored as the row's tag, and later calls for a
 * recycled row read them back from that tag.
 */
package info.androidhive.slidingmenu.adapters_fav;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;

import java.util.List;

public class GridAdapterPeople extends ArrayAdapter {

        private Context context;
        private int layoutResourceId;
        private List<PeopleItem> data = null;

        public GridAdapterPeople(Context context, int layoutResourceId, List<PeopleItem> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;
            final ViewHolder holder;

            if (row == null) {
                // The context is cast to Activity to reach its inflater, so the adapter must be
                // constructed with an Activity context.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.iv = (ImageView) row.findViewById(R.id.iv);
                holder.progress = row.findViewById(R.id.spin_kit);
                holder.tvCastName = (TextView) row.findViewById(R.id.tvCastName);


                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            // Reads the same list that was handed to ArrayAdapter's constructor, so positions line
            // up with the count the superclass reports.
            PeopleItem item = data.get(position);

            // Uses the small w92 image size. The progress view is hidden only when the load
            // succeeds.
            Picasso.with(context)
                    .load("https://image.tmdb.org/t/p/w92//" + item.getProfile_path())
                    .into(holder.iv, new Callback() {
                        @Override
                        public void onSuccess() {

                            holder.progress.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError() {

                        }
                    });

            holder.tvCastName.setText(item.getName());

            return row;
        }

        static class ViewHolder {
            ImageView iv;
            TextView tvCastName;
            View progress;
        }
    }
