/*
 * Binds favourite TV shows from the ImageItemTvShow table into layout_fav rows, handling the
 * poster, title and overview as the movie adapter does but taking the title from original_name.
 * Confirming the delete dialog switches it to a success state, shows a Sneaker banner, deletes the
 * record, and attaches a fresh adapter loaded from ImageItemTvShow.listAll to the shared
 * RecyclerView. removeItem and restoreItem instead change this adapter's own list and notify
 * single-row changes: removeItem also deletes the record, while restoreItem only reinserts into
 * the list.
 */
package info.androidhive.slidingmenu.adapters_fav;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.irozon.sneaker.Sneaker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow;

import java.util.ArrayList;
import java.util.List;

public class AdapterTvShows extends RecyclerView.Adapter<AdapterTvShows.ViewHolder> {
    List<ImageItemTvShow> imageItems = new ArrayList<>();
    Context context;

    RecyclerView recyclerView;


    public AdapterTvShows(Context context, List<ImageItemTvShow> imageItemTvShows, RecyclerView recyclerView) {
        this.context = context;
        this.imageItems = imageItemTvShows;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fav, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageItemTvShow imageItem = imageItems.get(position);
        try {

            // The poster comes from the fixed w780 base plus the stored path. The progress view is
            // hidden only on a successful load.
            Picasso.with(holder.ivThumbnail.getContext())
                    .load("https://image.tmdb.org/t/p/w780//" + imageItem.getPoster_path())
                    .into(holder.ivThumbnail, new Callback() {
                        @Override
                        public void onSuccess() {

                            holder.progress.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError() {

                        }
                    });
            holder.tvOriginalName.setText(imageItem.getOriginal_name());
            holder.tvOverView.setText(imageItem.getOverview());

            // The delete control is hidden at bind time, so its listener only runs if the view is
            // shown again.
            holder.tvDelete.setVisibility(View.GONE);

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the index captured at bind time, not a value
                    // looked up when the click happens.
                    deleteItem(holder, imageItem, position);

                }
            });


        } catch (Exception e) {

        }


    }

    private void deleteItem(final ViewHolder holder, final ImageItemTvShow imageItem, final int position) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this item!")
                .setConfirmText("Yes,delete it!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {


                        // The success stage gets a null confirm listener, so this code attaches no
                        // further action to its OK button.
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Deleted Success")
                                .setConfirmText("OK")
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);


                        // The image view's context is cast to Activity. Rows must therefore be
                        // inflated under an Activity context, or this cast throws and the delete
                        // below never runs.
                        Sneaker.with((Activity) holder.ivThumbnail.getContext())
                                .setTitle("Deleted")
                                .sneakSuccess();




                        // This notification goes to whichever adapter is attached at that moment,
                        // before the record is deleted. The setAdapter call that follows replaces
                        // that adapter with one read after the delete.
                        recyclerView.getAdapter().notifyItemRemoved(position);
                        imageItem.delete();
                        recyclerView.setAdapter(new AdapterTvShows(context, ImageItemTvShow.listAll(ImageItemTvShow.class), recyclerView));

                    }
                })

                .show();
    }

    @Override
    public int getItemCount() {
        return imageItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDelete;
        private ImageView ivThumbnail = null;
        private TextView tvOverView;
        private TextView tvOriginalName;
        View progress;


        public ViewHolder(View itemView) {
            super(itemView);

            tvOverView = (TextView) itemView.findViewById(R.id.tvOverview);
            ivThumbnail = (ImageView) itemView.findViewById(R.id.iv);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
            tvOriginalName = (TextView) itemView.findViewById(R.id.tvOriginalName);

            this.progress = itemView.findViewById(R.id.progress);


        }
    }

    /**
     * Deletes the record and removes the same index from the list. An index outside the list makes
     * remove throw, after the record is already deleted.
     */
    public void removeItem(int position, ImageItemTvShow imageItem) {

        imageItem.delete();
        imageItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Reinserts only into the in-memory list at the given index and calls no save, so the table is
     * left unchanged.
     */
    public void restoreItem(int position, ImageItemTvShow imageItem) {
        imageItems.add(position, imageItem);
        notifyItemInserted(position);
    }
}
