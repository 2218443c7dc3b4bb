/*
 * Fills a vertical list of movie sections, each row showing a title, a shimmering "view all" link
 * and a horizontal snapping strip. The strip's items come from a Retrofit call stored for that
 * row, which getView clones and sends on every bind. When the answer arrives, the items go into a
 * HorizontalAdapterMovies and a tap on one calls showDialog. showDialog opens a bottom sheet that
 * can start the details screen, share the item through shareMovie, or toggle its saved row through
 * addToFav. Each answer is also appended as JSON to one shared preferences list.
 */
package info.androidhive.slidingmenu.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.irozon.sneaker.Sneaker;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.activities_main.ViewAllActivity;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.more.More;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.setup.Setup;
import info.androidhive.slidingmenu.sharing.Sharing;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAllAdapterMovies extends BaseAdapter {

    private static final String TAG = ViewAllAdapterMovies.class.getName();
    /**
     * Intent extra key under which showDialog passes the tapped item, serialized by Gson, to
     * ItemDetailsActivity.
     */
    public static final String ITEM_CLICKED = "ITEM_CLICKED";
    /**
     * Intent extra key for the details type; the value passed to the constructor is forwarded
     * unchanged with every details intent.
     */
    public static String TypeForActivityDetails = "TypeForActvityDetails";
    List<ImageItem> list;
    MultiSnapRecyclerView multiSnapRecyclerView;
    /**
     * Shared by all rows: true while the reveal panel counts as hidden; showOptions sets it false
     * when the panel starts to show and true only once the hide animation ends.
     */
    boolean hidden = true;
    /**
     * One stored Retrofit call per row; getView only ever sends clones of these, so the stored
     * calls stay unexecuted and can be cloned again on each rebind.
     */
    ArrayList<Call<ImageItemList>> calls = new ArrayList<>();
    /**
     * Genre list handed to every HorizontalAdapterMovies that a row creates.
     */
    ArrayList<GenereItem> genereItems = new ArrayList<>();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    Context context;
    String[] array_titles;
    String typeForActvityDetails;
    More more;
    SharedPreferences sharedPreferences;
    /**
     * Both stay null if the preferences lookup in the constructor throws, since that exception is
     * swallowed.
     */
    SharedPreferences.Editor editor;
    private int listItemLayout;
    /**
     * Holds only the Shimmer of the most recently bound row; each getView replaces it.
     */
    private Shimmer shimmer;

    /**
     * Keeps the given lists and array by reference, so later changes to calls or array_titles show
     * up after the next notifyDataSetChanged.
     */
    public ViewAllAdapterMovies(Context context, String[] array_titles, ArrayList<Call<ImageItemList>> calls, ArrayList<GenereItem> genereItems, String typeForActvityDetails) {
        this.context = context;
        this.array_titles = array_titles;
        this.calls = calls;
        this.genereItems = genereItems;
        this.typeForActvityDetails = typeForActvityDetails;
        more = new More(context);
        try {

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPreferences.edit();
        } catch (Exception ignored) {


        }

    }

    @Override
    public int getCount() {
        // The row count follows calls, not array_titles, so array_titles must hold at least as
        // many entries or getView throws ArrayIndexOutOfBoundsException.
        return calls.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public
    @NonNull
    View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final Call<ImageItemList> call = calls.get(position);
        final String title = array_titles[position];
        final ViewHolder holder;

        // Views are inflated and looked up only for a new row; a recycled view brings back its
        // ViewHolder through the tag, including the pending call and touch listener of its earlier
        // bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_view_all, parent, false);
            holder.tvViewAll = (ShimmerTextView) convertView.findViewById(R.id.tvViewAll);
            holder.multiSnapRecyclerView = (MultiSnapRecyclerView) convertView.findViewById(R.id.multiSnapRecycler);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.viewProgressLayout = convertView.findViewById(R.id.progressLayout);
            holder.ivMoreHorizo = (ImageView) convertView.findViewById(R.id.ivMoreHori);
            holder.rlOptions= (RelativeLayout) convertView.findViewById(R.id.rlOptions);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(title);
        //setup the snapping for the recycler view
        holder.multiSnapRecyclerView = more.setupRecyclerView(holder.multiSnapRecyclerView);
        // A Retrofit Call can be executed only once, so the stored call is cloned and the clone is
        // sent. Every bind of this row, including a rebind of a recycled view, starts a new
        // request for the same section, and the request of an earlier bind of this view is
        // cancelled, so its answer can't fill the row that the view shows now.
        if (holder.call != null) holder.call.cancel();
        (holder.call = call.clone()).enqueue(new Callback<ImageItemList>() {
            @Override
            public void onResponse(@NonNull Call<ImageItemList> call, @NonNull final Response<ImageItemList> response) {
                // Only a successful HTTP status is handled; an unsuccessful response or a failure
                // leaves the progress layout showing and the strip empty.
                if (response.isSuccessful()) {

                    final ArrayList<ImageItem> imageItems;


                    imageItems = response.body().getImageItems();
                    holder.viewProgressLayout.setVisibility(View.GONE);
                    // A new adapter is made for each answer, so a rebind replaces the strip's
                    // items rather than adding to them.
                    HorizontalAdapterMovies adapter = new HorizontalAdapterMovies(context, genereItems, imageItems, holder.multiSnapRecyclerView);
                    holder.multiSnapRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The listener of an earlier bind of this view goes, so a tap opens an item
                    // of the section that the row shows now.
                    holder.multiSnapRecyclerView.removeOnItemTouchListener(holder.itemClickListener);
                    // imageItems is the list of this answer, so pos indexes the same list that the
                    // strip shows.
                    holder.itemClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            showDialog(imageItems,pos);
                        }

                    });
                    holder.multiSnapRecyclerView.addOnItemTouchListener(holder.itemClickListener);

                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<ImageItem>>() {
                    }.getType();

                    // The stored list is read, extended and written back as one JSON array under
                    // this key.
                    String json = sharedPreferences.getString("HEADER_PROFILE_IMAGE_MOVIES_LIST", "");
                    ArrayList<ImageItem> storedImageItems = gson.fromJson(json, type);
                    // nothing stored yet
                    if (storedImageItems == null) {
                        storedImageItems = new ArrayList<>();
                    }



                    // Items are appended without any duplicate check, so each bind adds its items
                    // again; two binds of a 20-item section leave 40 entries.
                    storedImageItems.addAll(imageItems);


                    String storedJson = gson.toJson(storedImageItems, type);

                    editor.putString("HEADER_PROFILE_IMAGE_MOVIES_LIST", storedJson);
                    // apply commits to memory at once and writes to disk in the background, so the
                    // next read in any row already sees the longer list.
                    editor.apply();

                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageItemList> call, @NonNull Throwable t) {

            }
        });

        // Every menu item is consumed by returning true, and no item starts any further action.
        holder.ivMoreHorizo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(context, v);
                popup.getMenuInflater().inflate(R.menu.popup_menu_tv_section, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        return true;
                    }
                });
                popup.show();
            }
        });

        shimmer = new Shimmer();
        shimmer.start(holder.tvViewAll);
        holder.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // VIEW_ALL_TYPE is always "1" from this adapter, and the row's title travels as
                // the section type.
                Intent intent = new Intent(context, ViewAllActivity.class);
                intent.putExtra("VIEW_ALL_TYPE", "1");
                intent.putExtra("VIEW_ALL_SECTION_TYPE", title);
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Builds the details intent first, then picks the bottom sheet menu by whether a saved row
     * with this item's id exists, and shows the sheet with a listener bound to that state.
     */
    private void showDialog(final ArrayList<ImageItem> movies, final int position) {

        final ImageItem movieItem = movies.get(position);

        Gson gson = new Gson();

        Type type = new TypeToken<ImageItem>() {
        }.getType();

        String jsonResultItem = gson.toJson(movieItem, type);

        final Intent intent = new Intent(context, ItemDetailsActivity.class);
        intent.putExtra(ITEM_CLICKED, jsonResultItem);
        intent.putExtra(TypeForActivityDetails, typeForActvityDetails);

        // One query decides both the menu and which listener is used, so the sheet reflects the
        // saved state at the moment of the tap.
        List<info.androidhive.slidingmenu.model_sugar_tables.ImageItem> savedMovies = info.androidhive.slidingmenu.model_sugar_tables.ImageItem.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItem.class, "Select * from ImageItemMovies where movieId = ?", movieItem.getId());

        int menuRes;
        BottomSheetItemClickListener bottomSheetItemClickListener;

        // No saved row means menu_movie_border2; its deleteFromFav item still calls addToFav,
        // which saves because nothing is stored yet.
        if (savedMovies.isEmpty()) {
            menuRes = R.menu.menu_movie_border2;
            bottomSheetItemClickListener = new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.deleteFromFav: {

                            addToFav(null, movieItem);
                            // showDialog runs again so the sheet is rebuilt, after addToFav, with
                            // the menu that matches the new saved state.
                            showDialog(movies, position);
                            break;
                        }
                        case R.id.shareMovie: {
                            shareMovie(movies, position);
                            break;
                        }

                        case R.id.prevMovie: {

                            context.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }

                }
            };
        } else {
            // A saved row exists, so menu_movie_border is used; its addToFav item calls addToFav,
            // which then deletes the row.
            menuRes = R.menu.menu_movie_border;
            bottomSheetItemClickListener = new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.addToFav: {

                            addToFav(null, movieItem);
                            showDialog(movies, position);
                            break;
                        }
                        case R.id.shareMovie: {
                            shareMovie(movies, position);
                            break;
                        }

                        case R.id.prevMovie: {

                            context.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }

                }
            };
        }

        // Setup builds the dialog from the chosen menu resource and wires the listener to it.
        BottomSheetMenuDialog bottomSheetMenuDialog = Setup.getInstance(context).setupBottomSheetMenuDialog(menuRes, bottomSheetItemClickListener);

        if (!bottomSheetMenuDialog.isShowing())
            bottomSheetMenuDialog.show();
    }

    /**
     * Composes a text block of title, original title and five more fields, each of the last five
     * after a dashed divider, and passes it to Sharing.shareImage with the poster and backdrop
     * image links.
     */
    private void shareMovie(final ArrayList<ImageItem> movies, final int position) {

        ImageItem movie = movies.get(position);

        String newLine = "\n";

        // Both links join a path from the item to the same fixed image base, the same size for
        // backdrop and poster.
        String backdropLink = "https://image.tmdb.org/t/p/w780//" + movie.getBackdrop_path();
        String link = "https://image.tmdb.org/t/p/w780//" + movie.getPoster_path();

        final StringBuilder sb = new StringBuilder();
        sb.append(movie.getTitle()).append(newLine);
        sb.append(movie.getOriginal_title()).append(newLine);
        sb.append("-------------------").append(movie.getOverview()).append(newLine);
        sb.append("-------------------").append("Released ").append(movie.getRelease_date()).append(newLine);
        sb.append("-------------------").append("Vote Average ").append(movie.getVote_average()).append(newLine);
        sb.append("-------------------").append("Popularity ").append(movie.getPopularity()).append(newLine);
        sb.append("-------------------").append("Original Language ").append(movie.getOriginal_language()).append(newLine);


        new Sharing(context).shareImage(link,
                backdropLink, sb.toString());

    }

    /**
     * Toggles the item's saved row: if no row matches its id, one is built and saved, and
     * otherwise the first match is deleted; btnAddToFav is not read.
     */
    private void addToFav(Button btnAddToFav, ImageItem movieItem) {

        List<info.androidhive.slidingmenu.model_sugar_tables.ImageItem> savedMovies = info.androidhive.slidingmenu.model_sugar_tables.ImageItem.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItem.class, "Select * from ImageItemMovies where movieId = ?", movieItem.getId());

        if (savedMovies.isEmpty()) {

            // Only the id, both image paths, original title, release date, vote count, overview
            // and genres are copied; title, vote average, popularity and language are not saved.
            info.androidhive.slidingmenu.model_sugar_tables.ImageItem imageItem = new info.androidhive.slidingmenu.model_sugar_tables.ImageItem();
            imageItem.setMovieId(movieItem.getId());
            imageItem.setPoster_path(movieItem.getPoster_path());
            imageItem.setBackdrop_path(movieItem.getBackdrop_path());
            imageItem.setOriginal_title(movieItem.getOriginal_title());
            imageItem.setRelease_date(movieItem.getRelease_date());
            imageItem.setVote_count(movieItem.getVote_count());
            imageItem.setOverview(movieItem.getOverview());


            List<String> strings = movieItem.getGenre_ids();

            // Each id is put in front of the previous result, so the order is reversed and a
            // trailing comma is left. For example, ids 28.0 and 12.0 give "12.0,28.0,", and an
            // empty list gives "". The ids arrive as numbers, so each is turned into text.
            String res = "";
            for (int i = 0; i < strings.size(); i++) {
                res = String.valueOf(strings.get(i)) + "," + res;
            }

            imageItem.setGenre_ids_string_comma_separated(res);

            // Saving persists a new row; the earlier empty-query check is what keeps one id from
            // being stored twice by this method.
            imageItem.save();

            Log.e("id_1291", imageItem.getMovieId());
            Log.e("backDrop23913", String.valueOf(imageItem.getBackdrop_path()));

            // The cast requires the adapter's context to be an Activity; a plain Context throws
            // ClassCastException here.
            Sneaker.with((Activity) context)
                    .setTitle("Saved Success")
                    .sneakSuccess();


        } else {
            // Only the first match is deleted, so if several rows share the id the item still
            // counts as saved afterwards.
            info.androidhive.slidingmenu.model_sugar_tables.ImageItem imageItem = savedMovies.get(0);
            imageItem.delete();

            Sneaker.with((Activity) context)
                    .setTitle("Deleted Success")
                    .sneakSuccess();
        }
    }


    /**
     * Toggles a circular reveal of the given panel from the point x = left + right, y = top, with
     * the radius set to its larger side; a panel with left 20, right 320, width 300 and height 120
     * gives cx 340 and radius 300.
     */
    private void showOptions(final RelativeLayout mRevealView) {


        int cx = mRevealView.getLeft() + mRevealView.getRight();
        int cy = mRevealView.getTop();
        int radius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());


        // Below Lollipop the framework has no circular reveal, so the support animator is used and
        // its reverse shrinks the panel back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            SupportAnimator animator =
                    ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(700);
            // The reverse animator is made on every call but started only when hiding.
            SupportAnimator animator_reverse = animator.reverse();

            // Showing sets hidden at once, while hiding sets it only when the animation ends, so a
            // tap during a hide still sees hidden false and hides again.
            if (hidden) {
                mRevealView.setVisibility(View.VISIBLE);
                animator.start();
                hidden = false;
            } else {
                animator_reverse.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        // INVISIBLE keeps the panel's space in the layout, so the rows around it
                        // do not shift when it closes.
                        mRevealView.setVisibility(View.INVISIBLE);
                        hidden = true;
                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                animator_reverse.start();
            }

        } else {

            if (hidden) {
                // Showing grows the circle from radius 0 to full size; the panel must be made
                // visible before start, or the reveal would play on a view that cannot be seen.
                Animator anim = android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
                mRevealView.setVisibility(View.VISIBLE);
                anim.start();
                hidden = false;

            } else {
                // Hiding runs the reveal backwards from full radius to 0, and the listener hides
                // the panel only after the circle has closed.
                Animator anim = android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, radius, 0);

                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mRevealView.setVisibility(View.INVISIBLE);
                        hidden = true;
                    }
                });

                anim.start();
            }

        }


    }

    /**
     * Caches a row's views plus the state of its latest bind, so a recycled view can cancel the
     * old request and drop the old touch listener.
     */
    private static class ViewHolder {
        public TextView tvTitle;
        public View viewProgressLayout;
        public ShimmerTextView tvViewAll;
        public MultiSnapRecyclerView multiSnapRecyclerView;
        private ImageView ivMoreHorizo = null;
        RelativeLayout rlOptions;
        /**
         * Kept so the next bind can remove it; without it, taps on a recycled strip would open
         * items from every section that view had shown.
         */
        RecyclerItemClickListener itemClickListener;
        /**
         * The clone sent by the latest bind of this view; only this one can be cancelled when the
         * view is bound again.
         */
        Call<ImageItemList> call;
    }
}
