/*
 * Fills a grid of popular people: each cell shows a profile photo, the name split over two styled
 * lines, and a horizontal strip of that person's image items. getView reuses rows through
 * ViewHolder. initRv then points the shared recyclerView field at the row's strip, and
 * parseJsonArray gives that strip a fresh HorizontalAdapterMovPopPeoples, so initRv must come
 * first. Tapping the photo turns the person into JSON, stores it in the default SharedPreferences
 * and opens Main3Activity. Tapping a strip entry opens ItemDetailsActivity with that ImageItem as
 * JSON, through a touch listener that is swapped on each bind.
 */
package info.androidhive.slidingmenu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.adapters_pop_people.HorizontalAdapterMovPopPeoples;
import info.androidhive.slidingmenu.listeners.RecyclerItemClickListener;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.model.PopPeopleItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GridAdapterPopPeople extends ArrayAdapter {

    private Context context;
    private int layoutResourceId;
    /**
     * getView reads each row's person from this list by position.
     */
    private ArrayList<PopPeopleItem> data = null;
    /**
     * Points at the strip of the row bound last: initRv sets it, and parseJsonArray and the
     * touch-listener swap read it, so it is only meaningful inside one getView call.
     */
    RecyclerView recyclerView;
    /**
     * The app's default preferences; the editor below is made once here and reused by every photo
     * click.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;



    /**
     * context must be an Activity, because getView casts it to get a LayoutInflater for new rows.
     */
    public GridAdapterPopPeople(Context context, int layoutResourceId, ArrayList<PopPeopleItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated, its views are
        // looked up once and the holder is kept as the tag. A recycled row gives its holder back
        // through getTag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) row.findViewById(R.id.profile_image);
            holder.progress = row.findViewById(R.id.progress);
            holder.recyclerView = (RecyclerView) row.findViewById(R.id.recyclerViewPopPeoples);
            holder.tvName1 = (TextView) row.findViewById(R.id.tvName1);
            // The font is loaded from assets only when a row is inflated, so recycled rows keep
            // the typeface they already have.
            holder.tvName1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Beautiful_People.ttf"));
            holder.tvName2 = (TextView) row.findViewById(R.id.tvName2);
            holder.tvName2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Beautiful_People.ttf"));
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        final PopPeopleItem item = data.get(position);
        // The photo URL is a fixed base plus the profile path, and the placeholder shows while it
        // loads. Both callbacks hide the progress view, so it goes away whether the load succeeds
        // or fails.
        Picasso.with(context).load("https://image.tmdb.org/t/p/w780//" + item.getProfile_path()).placeholder(R.drawable.profile).into(holder.iv, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.progress.setVisibility(View.GONE);
            }
        });
        // With limit 2, split gives at most two parts: "tom hanks jr" yields "tom" and "hanks jr",
        // shown below as "Tom" and "Hanks jr". The first part must not be empty, because the
        // capitalising step takes substring(0, 1) of it.
        String[] arr = item.getName().split(" ", 2);
        String tvName1 = arr[0];
        // Single-word names have no second part
        String tvName2 = arr.length > 1 ? arr[1] : "";

        // First letter uppercase
        tvName1 = tvName1.substring(0, 1).toUpperCase() + tvName1.substring(1);
        // Guarded because substring(0, 1) on an empty second part would throw.
        if (!tvName2.isEmpty()) {
            tvName2 = tvName2.substring(0, 1).toUpperCase() + tvName2.substring(1);
        }
        holder.tvName1.setText(tvName1);
        holder.tvName2.setText(tvName2);


        // initRv has to run before parseJsonArray and the listener swap, since both use the
        // recyclerView field that it sets.
        initRv(holder);
        parseJsonArray(item, holder, position);

        // A new listener on each bind captures this position's item and replaces the one set when
        // the recycled row showed someone else.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen titles itself with the name, and its heart saves the name and
                // the photo with the id.
                PersonTvShow personTvShow = new PersonTvShow();
                personTvShow.setId(item.getId());
                personTvShow.setName(item.getName());
                personTvShow.setProfile_path(item.getProfile_path());
                Gson gson = new Gson();
                Type type = new TypeToken<PersonTvShow>() {
                }.getType();
                String json = gson.toJson(personTvShow, type);
                Intent intent = new Intent(context, Main3Activity.class);
                // The key ends with a space, and the same string is used for the extra and the
                // preference, so any reader must match it exactly.
                intent.putExtra("PERSON_ITEM_CLICKED ", json);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so the start of the activity does not wait on storage.
                editor.putString("PERSON_ITEM_CLICKED ", json);
                editor.apply();
                context.startActivity(intent);
            }
        });
        // The listener of an earlier bind of this cell goes, so a tap opens this person's item.
        recyclerView.removeOnItemTouchListener(holder.itemClickListener);
        // pos is the tapped index in the strip, and it indexes the same list handed to the strip's
        // adapter in parseJsonArray, so it picks the poster that was tapped. The detail screen
        // gets that item as JSON together with the type "Movies".
        holder.itemClickListener = new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                ImageItem movieItem = (ImageItem) item.getImageItem().get(pos);
                Gson gson = new Gson();
                Type type = new TypeToken<ImageItem>() {
                }.getType();
                String json = gson.toJson(movieItem, type);
                Intent intent = new Intent(context, ItemDetailsActivity.class);
                intent.putExtra("ITEM_CLICKED", json);
                intent.putExtra(ViewAllAdapter.TypeForActivityDetails, "Movies");
                context.startActivity(intent);
            }
        });
        recyclerView.addOnItemTouchListener(holder.itemClickListener);

        return row;
    }

    /**
     * Runs on every bind: it moves the shared field to this row's strip and gives the strip a new
     * horizontal layout manager. setHasFixedSize tells RecyclerView that changes to the content do
     * not change the strip's own size.
     */
    private void initRv(ViewHolder viewHolder) {
        recyclerView = viewHolder.recyclerView;
        recyclerView.setHasFixedSize(true);
        //Use a Linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * A new adapter over this person's image items replaces whatever adapter the recycled strip
     * held before.
     */
    private void parseJsonArray(PopPeopleItem item, ViewHolder holder, int position) {
        HorizontalAdapterMovPopPeoples adapter = new HorizontalAdapterMovPopPeoples(context, item.getImageItem());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Per-row cache of the looked-up views. It also keeps the touch listener added last, so the
     * next bind can remove it before adding its own.
     */
    static class ViewHolder {
        ImageView iv;
        View progress;
        RecyclerView recyclerView;
        TextView tvName1;
        TextView tvName2;
        RecyclerItemClickListener itemClickListener;
    }
}
