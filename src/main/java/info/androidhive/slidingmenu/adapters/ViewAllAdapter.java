/*
 * Shows one row per section: each row takes its title from array_titles and fills a horizontal
 * MultiSnapRecyclerView by running a clone of that section's stored Retrofit call, then binding
 * the results to a HorizontalAdapterTv. Tapping a show in a row opens a bottom sheet built by
 * showDialog. Its menu depends on whether the show already has a saved ImageItemTvShow table row,
 * and its actions open ItemDetailsActivity, toggle the saved row through addToFav, or share
 * through shareTvShow. The row's view-all text starts ViewAllActivity for that section. calls and
 * array_titles are indexed together, so array_titles needs an entry for every index in calls.
 */
package info.androidhive.slidingmenu.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.ImageListTv;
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

public class ViewAllAdapter extends BaseAdapter {
    /**
     * Intent extra key under which showDialog puts the tapped show, serialized to JSON with Gson.
     */
    public static final String ITEM_CLICKED = "ITEM_CLICKED";
    private static final String TAG = ViewAllAdapter.class.getName();
    /**
     * Intent extra key for typeForActvityDetails; the field's value is passed through unchanged,
     * and it is null when the four-argument constructor was used.
     */
    public static String TypeForActivityDetails = "TypeForActvityDetails";
    MultiSnapRecyclerView multiSnapRecyclerView;
    List<ImageItem> list;
    String typeForActvityDetails;
    /**
     * Reveal state for showOptions, shared by every row: it turns false as soon as a reveal starts
     * and turns true only when a hide animation ends.
     */
    boolean hidden = true;
    /**
     * One request per section row; getCount returns its size, and getView never runs these
     * directly, only clones of them.
     */
    ArrayList<Call<ImageListTv>> calls = new ArrayList<>();
    ArrayList<GenereItem> genereItems = new ArrayList<>();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();
    Context context;
    private Shimmer shimmer;
    private int listItemLayout;
    public ViewAllAdapter(Context context, List<ImageItem> list) {
        this.context = context;
        this.list = list;
    }
    String[] array_titles;
     More more;

    public  ViewAllAdapter(Context context, String[] array_titles, ArrayList<Call<ImageListTv>> calls, ArrayList<GenereItem> genereItems ) {
        this.context = context;
        this.array_titles = array_titles;
        this.calls = calls;
        this.genereItems = genereItems;
        more = new More(context);
    }

    /**
     * Like the four-argument constructor, but also sets the value sent as the
     * TypeForActivityDetails extra when a show is opened.
     */
    public  ViewAllAdapter(Context context, String[] array_titles, ArrayList<Call<ImageListTv>> calls, ArrayList<GenereItem> genereItems, String typeForActvityDetails ) {
        this.context = context;
        this.array_titles = array_titles;
        this.calls = calls;
        this.genereItems = genereItems;
        this.typeForActvityDetails = typeForActvityDetails;
        more = new More(context);
    }

    @Override
    public int getCount() {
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

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Call<ImageListTv> call = calls.get(position);
        String title = array_titles[position];
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_view_all, parent, false);
            viewHolder.tvViewAll = (ShimmerTextView) convertView.findViewById(R.id.tvViewAll);
            viewHolder.multiSnapRecyclerView = (MultiSnapRecyclerView)convertView.findViewById(R.id.multiSnapRecycler);
            viewHolder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
            viewHolder.viewProgressLayout = convertView.findViewById(R.id.progressLayout);
            viewHolder.ivMoreHorizo = (ImageView)convertView.findViewById(R.id.ivMoreHori);
            viewHolder.rlOptions = (RelativeLayout)convertView.findViewById(R.id.rlOptions);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(title);
        // setupRecyclerView runs on every bind, recycled views included, and its return value
        // replaces the holder's reference.
        viewHolder.multiSnapRecyclerView =  more.setupRecyclerView(viewHolder.multiSnapRecyclerView);

        // Effectively final copy so the anonymous callback can capture the holder.
        ViewHolder holder = viewHolder;
        // A Retrofit Call can be executed only once. Cloning gives a fresh request on every bind
        // and keeps the stored call reusable for later scrolls. The request of an earlier bind of
        // this view is cancelled, so its answer can't fill the row that the view shows now.
        if (holder.call != null) holder.call.cancel();
        (holder.call = call.clone()).enqueue(new Callback<ImageListTv>() {
            @Override
            public void onResponse(Call<ImageListTv> call, final Response<ImageListTv> response) {
                // On an unsuccessful status, and in onFailure, nothing changes: the progress
                // layout keeps its visibility and no adapter is set.
                if (response.isSuccessful()){
                    final ArrayList<ImageItemTvShow> tvShows = response.body().getImageItemTvShows();
                    // Uses the holder captured at bind time, which still shows this row.
                    holder.viewProgressLayout.setVisibility(View.GONE);
                    // Each response builds a new adapter over its own show list; genereItems is
                    // the same list for every row.
                    HorizontalAdapterTv adapter  = new HorizontalAdapterTv(context, genereItems, tvShows, holder.multiSnapRecyclerView);
                    holder.multiSnapRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // A tap on an item opens the action sheet for that show, using the list from
                    // this response; the listener of an earlier bind of this view goes.
                    holder.multiSnapRecyclerView.removeOnItemTouchListener(holder.itemClickListener);
                    // position here is the index inside this row's horizontal list, so it indexes
                    // the tvShows captured from this response.
                    holder.itemClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            showDialog(tvShows, position);
                        }
                    });
                    holder.multiSnapRecyclerView.addOnItemTouchListener(holder.itemClickListener);
                }
            }

            @Override
            public void onFailure(Call<ImageListTv> call, Throwable t) {

            }
        });
        viewHolder.ivMoreHorizo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built anew on each tap, anchored to the tapped icon.
                PopupMenu popup = new PopupMenu(context, v);
                popup.getMenuInflater().inflate(R.menu.popup_menu_tv_section, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            default:
                                return true;
                        }
                    }
                });
                popup.show();
            }
        });
        // A new Shimmer starts on each bind; the field keeps only the one from the latest bind.
        shimmer = new Shimmer();
        shimmer.start(viewHolder.tvViewAll);
        viewHolder.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewAllActivity receives type "0" and this row's title as the section to list.
                Intent intent = new Intent(context, ViewAllActivity.class);
                intent.putExtra("VIEW_ALL_TYPE", "0");
                intent.putExtra("VIEW_ALL_SECTION_TYPE", title);
                context.startActivity(intent);

            }
        });
        return convertView;
    }
    /**
     * Builds the details intent first, then looks up the show by id in the saved table to pick the
     * menu: no saved row gives menu_tvshow_border2 with an add item, and an existing row gives
     * menu_tvshow_border with a delete item. After add or delete, showDialog calls itself so the
     * sheet reopens with the other menu. Example: for an unsaved show, tapping add makes addToFav
     * save it, and the recursive call then finds one row and shows the delete menu.
     */
    private void showDialog(final ArrayList<ImageItemTvShow> tvShows, final int position) {
        final ImageItemTvShow imageItemTvShow = tvShows.get(position);
        Log.e(TAG, String.valueOf(imageItemTvShow.getBackdrop_path()));
        Gson gson = new Gson();
        Type type = new TypeToken<ImageItemTvShow>(){}.getType();
        // The show travels in the intent as a JSON string rather than as a Parcelable or
        // Serializable extra.
        String json = gson.toJson(imageItemTvShow, type);
        final Intent intent = new Intent(context, ItemDetailsActivity.class);
        intent.putExtra(ITEM_CLICKED, json);
        intent.putExtra(TypeForActivityDetails, typeForActvityDetails);
        // Saved shows are matched on the tvShowId column against the model's id.
        List<info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow> savedTvShows = info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class, "Select * from ImageItemTvShow where tvShowId = ?",
                imageItemTvShow.getId());
        int menuRes;
        BottomSheetItemClickListener bottomSheetItemClickListener;
        if (savedTvShows.isEmpty()){
            menuRes = R.menu.menu_tvshow_border2;
            bottomSheetItemClickListener = new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    switch (item.getItemId()){
                        case R.id.prevTvShow:
                            context.startActivity(intent);
                            break;
                        case R.id.addToFav:
                            addToFav(null, imageItemTvShow);
                            showDialog(tvShows, position);
                            break;
                        case R.id.shareTvShow:
                            shareTvShow(tvShows, position);
                            break;
                    }
                }
            };
        } else {
            menuRes = R.menu.menu_tvshow_border;
            bottomSheetItemClickListener = new BottomSheetItemClickListener() {
                @Override
                public void onBottomSheetItemClick(MenuItem item) {
                    switch (item.getItemId()){
                        case R.id.prevTvShow:
                            context.startActivity(intent);
                            break;
                        case R.id.deleteFromFav:
                            // addToFav toggles, and since a saved row exists in this branch, it
                            // deletes that row rather than adding one.
                            addToFav(null, imageItemTvShow);
                            showDialog(tvShows, position);
                            break;
                        case R.id.shareTvShow:
                            shareTvShow(tvShows, position);
                            break;
                    }
                }
            };
        }
        BottomSheetMenuDialog bottomSheetMenuDialog = Setup.getInstance(context).setupBottomSheetMenuDialog(
                menuRes, bottomSheetItemClickListener);
        if (!bottomSheetMenuDialog.isShowing()){
            bottomSheetMenuDialog.show();
        }
    }

    /**
     * Shares the show at position: the poster URL, the backdrop URL and a text body with one field
     * per line, separated by dashes, are handed to Sharing.shareImage.
     */
    private void shareTvShow(ArrayList<ImageItemTvShow> tvShows, int position) {
        ImageItemTvShow tvShow = tvShows.get(position);
        String newLine = "\n";
        String backdropLink = "https://image.tmdb.org/t/p/w780//"+tvShow.getBackdrop_path();
        String link = "https://image.tmdb.org/t/p/w780//"+tvShow.getPoster_path();
        String body = tvShow.getName()+newLine+
                tvShow.getOriginal_name()+newLine+
                "-------------------"+tvShow.getOverview()+newLine+

                "-------------------First Fire Date "+tvShow.getFirst_air_date()+newLine+

                "-------------------Vote Average "+tvShow.getVote_average()+newLine+

                "-------------------Popularity "+tvShow.getPopularity()+newLine+

                "-------------------Original Language " + tvShow.getOriginal_language()+newLine;


        new Sharing(context).shareImage(link, backdropLink, body);
    }
    @SuppressLint("SetTextI18n")
    private void addToFav(Button btnAddToFav, ImageItemTvShow imageItemTvShow) {
        List<info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow> savedTvShows = info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.findWithQuery(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class, "Select * from ImageItemTvShow where tvShowId = ?",
                imageItemTvShow.getId());
        if (savedTvShows.isEmpty()) {
            info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow savedTvShow = new info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow();
            savedTvShow.setPoster_path(imageItemTvShow.getPoster_path());
            // The stored backdrop path gets an extra leading slash compared with the model value.
            savedTvShow.setBackdrop_path("/"+imageItemTvShow.getBackdrop_path());
            savedTvShow.setTvShowId(imageItemTvShow.getId());
            savedTvShow.setOriginal_name(imageItemTvShow.getOriginal_name());
            savedTvShow.setFirst_air_date(imageItemTvShow.getFirst_air_date());
            savedTvShow.setVote_count(imageItemTvShow.getVote_count());
            savedTvShow.setOverview(imageItemTvShow.getOverview());
            // getGenre_ids must not return null, or the log call and the loop below throw.
            List<String> strings = imageItemTvShow.getGenre_ids();
            Log.e("list23337", strings.toString());
            String res = "";
            // Each id is prepended, so the order reverses and a trailing comma remains: ids [18,
            // 35] give "18," and then "35,18,". An empty list stores an empty string.
            for (int i = 0; i<strings.size(); i++){
                res = String.valueOf(strings.get(i))+","+res;
            }
            savedTvShow.setGenre_ids_string_comma_separated(res);
            savedTvShow.save();
            Sneaker.with((Activity) context)
                    .setTitle("Saved Success")
                    .sneakSuccess();
        } else {
            // Only the first match is deleted; addToFav saves only when no row matches, so through
            // this method there is at most one.
            info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow savedTvShow = savedTvShows.get(0);


            savedTvShow.delete();

            Sneaker.with((Activity) context)
                    .setTitle("Deleted Success")
                    .sneakSuccess();
        }

    }



    /**
     * Keeps the view lookups plus the view's current request and touch listener, so a later bind
     * can cancel the request and remove the listener it replaces.
     */
    private static class ViewHolder {
        public ShimmerTextView tvViewAll;
        public MultiSnapRecyclerView multiSnapRecyclerView;
        public TextView tvTitle;
        private ImageView ivMoreHorizo = null;
        public View viewProgressLayout;
        RelativeLayout rlOptions;
        RecyclerItemClickListener itemClickListener;
        Call<ImageListTv> call;
    }
    /**
     * Toggles a circular reveal of mRevealView using the shared hidden flag. The circle is centred
     * at x = left + right and y = top, with the larger side as radius: a 300 by 120 view gets
     * radius 300. Below Lollipop, the codetail animator runs 700 ms with an accelerate-decelerate
     * curve and hides by playing its reverse. On Lollipop and above, the platform animator grows
     * from 0 or shrinks to 0 with default timing.
     */
    private void showOptions(final RelativeLayout mRevealView) {
        int cx = mRevealView.getLeft() + mRevealView.getRight();
        int cy = mRevealView.getTop();
        int radius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());
        //Below Lollipop version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SupportAnimator animator =
                    ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(700);
            // The reverse is built from the same settings but is used only in the hide branch.
            SupportAnimator animator_reverse = animator.reverse();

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
                        // The view becomes invisible only at the end, so it stays on screen while
                        // the circle shrinks.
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
        }
        //Lollipop and above version
        else {

            if (hidden) {
                Animator anim =
                        android.view.ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
                mRevealView.setVisibility(View.VISIBLE);
                anim.start();
                hidden = false;
            } else {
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


}
