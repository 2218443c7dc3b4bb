/*
 * Binds crew entries to RecyclerView rows, each showing a profile image and a name in a custom
 * font. The adapter keeps the caller's list itself, so the row count and each bind read whatever
 * that list holds at the time. onCreateViewHolder inflates a row once, and onBindViewHolder fills
 * it for a given position.
 */
package info.androidhive.slidingmenu.adapter_crew;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import info.androidhive.slidingmenu.MovieTrailersApp;
import info.androidhive.slidingmenu.model.CrewItem;

import java.util.ArrayList;

public class HorizAdapterCrews extends RecyclerView.Adapter<HorizAdapterCrews.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; the initial empty list is only seen if
     * null is never passed.
     */
    ArrayList<CrewItem> crewItems = new ArrayList<>();

    Context context;

    public HorizAdapterCrews(Context context,ArrayList<CrewItem> crewItems) {
        this.context = context;
        this.crewItems = crewItems;
    }


    /**
     * Caches the image and name views once per inflated row, so binds do not repeat the
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv;

        TextView tvDirectorName;
        View progress;

        ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.ivCrew);
            tvDirectorName = (TextView) itemView.findViewById(R.id.tvDirectorName);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crew, parent, false);

        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(final HorizAdapterCrews.ViewHolder holder, int position) {

        // The profile path is appended to a fixed image base URL, then passed through
        // MovieTrailersApp.imageUrl, and Glide loads the result.
        final CrewItem item = crewItems.get(position);
        String link = MovieTrailersApp.imageUrl("https://image.tmdb.org/t/p/w780//"+item.getProfile_path());

        // Glide ties the request to the adapter's context; when the load fails, the profile
        // drawable is shown in its place.
        Glide.
            with(context).
            load(link)
            .error(R.drawable.profile)
            .listener(new RequestListener<String, GlideDrawable>() {
                // Returning false lets Glide go on to show the error drawable instead of treating
                // the failure as handled here.
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                // Returning false lets Glide put the loaded image into the target itself.
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                    return false;
                }


            })
                .into(holder.iv)
        ;

        holder.tvDirectorName.setText(item.getName());
        //getFonts
        Typeface type = Typeface.createFromAsset(context.getAssets(),"fonts/Beautiful_People.ttf");
        // The typeface is read from the app's assets again on every bind and then applied to the
        // name view.
        holder.tvDirectorName.setTypeface(type);
    }




    /**
     * The row count is the current size of the shared list, so an empty list gives no rows.
     */
    @Override
    public int getItemCount() {
        return crewItems.size();
    }
}
