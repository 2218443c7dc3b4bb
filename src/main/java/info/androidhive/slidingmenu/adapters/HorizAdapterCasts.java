/*
 * Binds a horizontal list of cast members, where each item_horizontal2 row shows the person's
 * small profile image, loaded by Picasso, and their name. Rows are read straight from the list
 * passed to the constructor, both by position and for the count.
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model.PersonTvShow;

import java.util.ArrayList;

public class HorizAdapterCasts extends RecyclerView.Adapter<HorizAdapterCasts.ViewHolder> {

    Context context;
    ArrayList<PersonTvShow> personTvShows = new ArrayList<>();


    /**
     * context is used only to start Picasso loads; the shown names come from each PersonTvShow.
     */
    public HorizAdapterCasts(Context context, ArrayList<PersonTvShow> personTvShows) {
        this.context = context;
        this.personTvShows = personTvShows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horizontal2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image URL is a fixed base plus the profile path. On failure the profile drawable
        // takes its place, and both callbacks hide the spinner whether the load succeeds or fails.
        PersonTvShow item = personTvShows.get(position);
                Picasso.with(context)
                        .load("https://image.tmdb.org/t/p/w92//" + item.getProfile_path())
                        .error(R.drawable.profile)
                .into(holder.iv, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.progress.setVisibility(View.GONE);
                    }
                });
        holder.tvCastName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return personTvShows.size();
    }

    /**
     * Holds the image, the spinner and the name view, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        View progress;
        TextView tvCastName;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            progress = itemView.findViewById(R.id.spin_kit);
            tvCastName = (TextView) itemView.findViewById(R.id.tvCastName);
        }
    }
}
