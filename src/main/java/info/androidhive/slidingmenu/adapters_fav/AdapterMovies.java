/*
 * Shows saved favourite movies from the ImageItem table in a RecyclerView. Each row inflates
 * layout_fav, loads the poster from the TMDB image server with Picasso, and fills in the title and
 * overview. Each row also wires a delete control to a confirmation dialog. Confirming deletes the
 * record and attaches a fresh adapter, built from ImageItem.listAll, to the shared RecyclerView,
 * so the list on screen is reread from the database rather than edited in place. The Snackbar's
 * UNDO re-saves the record and attaches another fresh adapter in the same way, which is why each
 * instance keeps a reference to its RecyclerView.
 */
package info.androidhive.slidingmenu.adapters_fav;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.model_sugar_tables.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterMovies extends RecyclerView.Adapter< AdapterMovies.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list. Binding and getItemCount
     * read it by index, so row positions follow the caller's order.
     */
    List<ImageItem> imageItems = new ArrayList<>();
    Context context;
    ImageItem imageItem = null;

    /**
     * Kept so that the delete and undo paths can replace the adapter attached to this same view.
     */
    RecyclerView recyclerView;


    public AdapterMovies(Context context, List<ImageItem> imageItems, RecyclerView recyclerView) {
        this.context = context;
        this.imageItems = imageItems;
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
        final ImageItem imageItem = imageItems.get(position);

        try {

            // The poster URL is the fixed w780 base plus the stored poster path. The progress view
            // is hidden only when the load succeeds, so it stays visible if the load fails.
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
            holder.tvOriginalName.setText(imageItem.getOriginal_title());
            holder.tvOverView.setText(imageItem.getOverview());

            // The delete control is hidden at bind time, so the listener below only runs if
            // something makes the view visible again.
            holder.tvDelete.setVisibility(View.GONE);

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when this row was bound, and it is later
                    // handed to the undo action.
                    deleteItem(holder, imageItem,position);

                }
            });


        } catch (Exception e) {

        }



    }

    /**
     * The dialog works in two stages. The warning stage deletes on confirm. The same dialog then
     * turns into a success stage, whose OK button shows the undo Snackbar and dismisses the
     * dialog.
     */
    private void deleteItem(final ViewHolder holder, final ImageItem imageItem, final int position) {



        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this item!")
                .setConfirmText("Yes,delete it!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {


                        // The record is deleted first so that the listAll call below no longer
                        // returns it.
                        imageItem.delete();

                        // A new adapter replaces this one instead of this one being notified,
                        // because this instance's list still holds the deleted item.
                        recyclerView.setAdapter(new AdapterMovies(context, ImageItem.listAll(ImageItem.class), recyclerView));


                        sDialog.setTitleText("Deleted!")
                                .setContentText("Deleted Success")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                                        // The Snackbar is anchored to the RecyclerView. UNDO
                                        // passes the position captured at bind time and the
                                        // deleted object to restoreItem.
                                        Snackbar snackbar = Snackbar .make(recyclerView, imageItem.getOriginal_title()+" removed from favorite list!", Snackbar.LENGTH_LONG);
                                        snackbar.setAction("UNDO", new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {

                                                restoreItem(position,imageItem);

                                            }
                                        });

                                        snackbar.setActionTextColor(Color.WHITE);
                                        snackbar.show();

                                        // The dialog is closed only after the Snackbar has been
                                        // shown.
                                        sweetAlertDialog.dismiss();

                                    }
                                })
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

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
     * Deletes the record and edits this adapter's own list in place, notifying only the removed
     * index, unlike the dialog path, which rebuilds the whole adapter. The position must be inside
     * the list or remove throws.
     */
    public void removeItem(int position, ImageItem imageItem) {

        imageItem.delete();
        imageItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Saves the object back to the table, then rebuilds the adapter from listAll, so the restored
     * movie appears wherever listAll orders it.
     */
    public void restoreItem(int position, ImageItem imageItem) {

            imageItem.save();

        recyclerView.setAdapter(new AdapterMovies(context,ImageItem.listAll(ImageItem.class),recyclerView));
    }

    public void restoreItem(int position) {


        this.imageItem.save();
        notifyItemInserted(position);

    }
}
