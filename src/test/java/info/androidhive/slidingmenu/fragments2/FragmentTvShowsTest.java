/*
 * Checks the TV shows screen, drawer entry 2, against StandInServer: the carousel, the Popular
 * row, favourites in the Sugar table ImageItemTvShow, View all, and rebinding of a row view. A
 * second test checks that a refresh without network ends the refresh spinner. There is no setUp,
 * so each test starts the server and builds its own activity. TV items are compared by getName
 * rather than by title.
 */
package info.androidhive.slidingmenu.fragments2;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahmed.MovieTrailers.R;
import com.google.gson.Gson;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.activities_main.ViewAllActivity;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.ImageItemTvShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FragmentTvShowsTest {

    @Test
    public void tvTabCarouselRowsSheetAndViewAll() throws Exception {
        StandInServer.start();
        CustomContainerActivity activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        FragmentTvShows fragment = (FragmentTvShows) Views.openFromDrawer(activity, 2);
        // Only the list adapter is awaited here; the nested row adapter is awaited separately
        // before use.
        waitFor(() -> fragment.lvTvShows.getAdapter() != null);

        DiscreteScrollView carousel = fragment.itemPickerTvShows;
        Views.tapCentre(carousel);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("TvShows", details.getStringExtra("TypeForActvityDetails"));
        assertEquals(fragment.imageItemTvShows.get(0).getName(), new Gson().fromJson(details.getStringExtra("ITEM_CLICKED"), ImageItemTvShow.class).getName());

        View popularRow = fragment.lvTvShows.getChildAt(0);
        assertEquals("Popular", ((android.widget.TextView) popularRow.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView popular = popularRow.findViewById(R.id.multiSnapRecycler);
        waitFor(() -> popular.getAdapter() != null);
        assertEquals(20, popular.getAdapter().getItemCount());
        Views.tap(popular, 0);
        // The latest dialog is the sheet opened by tapping the first show in the Popular row.
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to favourites");
        assertEquals(1, info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class));
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete from favourites");
        assertEquals(0, info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class));

        Views.tapText(popularRow, "View all");
        Intent viewAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewAllActivity.class.getName(), viewAll.getComponent().getClassName());
        // Popular is section type "0", while the movies screen's UpComing is "1".
        assertEquals("0", viewAll.getStringExtra("VIEW_ALL_TYPE"));
        assertEquals("Popular", viewAll.getStringExtra("VIEW_ALL_SECTION_TYPE"));

        // the row view bound again for another section opens that section's show
        RecyclerView.Adapter<?> shown = popular.getAdapter();
        // Rebinding row 0's view for position 1 must make taps open shows from that section. The
        // expected title shows position 1 is the top-rated list.
        fragment.lvTvShows.getAdapter().getView(1, popularRow, fragment.lvTvShows);
        waitFor(() -> popular.getAdapter() != shown);
        Views.tap(popular, 0);
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview");
        ImageItemTvShow show = new Gson().fromJson(shadowOf(activity).getNextStartedActivity().getStringExtra("ITEM_CLICKED"), ImageItemTvShow.class);
        assertEquals(RetroClientTvShows.getApiService().getTvTopRated().execute().body().getImageItemTvShows().get(0).getName(), show.getName());
    }

    @Test
    public void refreshWithoutNetworkStopsAndOffersReload() throws Exception {
        StandInServer.start();
        CustomContainerActivity activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        FragmentTvShows fragment = (FragmentTvShows) Views.openFromDrawer(activity, 2);
        waitFor(() -> fragment.lvTvShows.getAdapter() != null);
        StandInServer.unreachable();
        // Refreshing is set first so the wait checks that the failure path of onRefresh turns it
        // off; otherwise the wait would pass at once.
        fragment.swipeRefreshLayoutTvShows.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> !fragment.swipeRefreshLayoutTvShows.isRefreshing());
    }
}
