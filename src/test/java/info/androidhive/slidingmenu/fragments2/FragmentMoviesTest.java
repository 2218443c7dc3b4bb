/*
 * Checks the movies screen, the second drawer entry (index 1) of CustomContainerActivity, against
 * StandInServer under Robolectric. It covers the carousel, the section rows, the item sheet with
 * favourites and sharing, refresh and reload, and the back-to-top arrow. setUp starts the server,
 * builds the activity, opens the fragment and waits until rows are laid out, so each test starts
 * with data already shown. Started intents are read in order with getNextStartedActivity, which
 * removes each one it returns. Sheets are found through ShadowDialog.getLatestDialog.
 */
package info.androidhive.slidingmenu.fragments2;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ahmed.MovieTrailers.R;
import com.google.gson.Gson;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The tall h1200dp screen lets the ListView lay out more rows as children, and getChildAt(index)
 * only reaches rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FragmentMoviesTest {
    CustomContainerActivity activity;
    FragmentMovies fragment;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        fragment = (FragmentMovies) Views.openFromDrawer(activity, 1);
        // The data arrives asynchronously, so the test waits for an adapter and at least one child
        // row before anything reads lvSections.getChildAt(0).
        waitFor(() -> fragment.lvSections.getAdapter() != null && fragment.lvSections.getChildCount() > 0);
    }

    @Test
    public void carouselShowsPopularMoviesAndOpensTheCentredOne() throws Exception {
        DiscreteScrollView carousel = fragment.itemPickerMovies;
        // The carousel starts at position 0, so its centre item is expected to be the first
        // popular movie.
        Views.tapCentre(carousel);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Movies", intent.getStringExtra("TypeForActvityDetails"));
        // The clicked item travels as JSON in the ITEM_CLICKED extra and is decoded with Gson into
        // the model ImageItem.
        ImageItem movie = new Gson().fromJson(intent.getStringExtra("ITEM_CLICKED"), ImageItem.class);
        assertEquals(fragment.itemMovies.get(0).getTitle(), movie.getTitle());
        // A second, synchronous execute() of getPopular has to return the same first title, so the
        // server's answer must not change between calls.
        assertEquals(RetroClient.getApiService().getPopular().execute().body().getImageItems().get(0).getTitle(), movie.getTitle());
    }

    /**
     * Each row gets its nested adapter only after its section's data arrives, so this waits for
     * both the row and that adapter. For example, row(1) waits for at least two children.
     */
    private RecyclerView row(int index) {
        waitFor(() -> fragment.lvSections.getChildCount() > index
                && ((RecyclerView) fragment.lvSections.getChildAt(index).findViewById(R.id.multiSnapRecycler)).getAdapter() != null);
        return fragment.lvSections.getChildAt(index).findViewById(R.id.multiSnapRecycler);
    }

    private android.view.View sheet() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Asserting isShowing makes a dismissed, stale dialog fail here instead of being searched
        // for text.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void sectionRowsFillAndTheItemSheetPreviewsFavouritesAndShares() {
        assertEquals("Top Rated", ((android.widget.TextView) fragment.lvSections.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView topRated = row(0);
        assertEquals(20, topRated.getAdapter().getItemCount());
        RecyclerView upcoming = row(1);
        assertTrue(upcoming.getAdapter().getItemCount() > 0);

        Views.tap(topRated, 0);
        Views.tapText(sheet(), "Add to favourites");
        // The fully qualified name is needed because the Sugar table ImageItem shares its simple
        // name with the imported model ImageItem.
        assertEquals(1, info.androidhive.slidingmenu.model_sugar_tables.ImageItem.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItem.class));
        assertTrue(Views.text(activity.findViewById(android.R.id.content), "Saved Success") != null);
        // The sheet now offers removal, so it reflects the saved state; the count falls back to 0.
        Views.tapText(sheet(), "Delete from favourites");
        assertEquals(0, info.androidhive.slidingmenu.model_sugar_tables.ImageItem.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItem.class));

        Views.tapText(sheet(), "Share");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        Views.tap(topRated, 1);
        Views.tapText(sheet(), "Preview");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());

        Views.tapText(fragment.lvSections.getChildAt(1), "View all");
        Intent viewAll = shadowOf(activity).getNextStartedActivity();
        // Section type and index are passed as strings; row 1 is UpComing.
        assertEquals("1", viewAll.getStringExtra("VIEW_ALL_TYPE"));
        assertEquals("UpComing", viewAll.getStringExtra("VIEW_ALL_SECTION_TYPE"));
    }

    @Test
    public void aRowViewBoundAgainForAnotherSectionOpensThatSectionsItem() throws Exception {
        RecyclerView recycled = row(0);
        RecyclerView.Adapter<?> topRated = recycled.getAdapter();
        // Calling getView for position 1 with row 0's view as convertView rebinds that view to the
        // second section, as list recycling would.
        fragment.lvSections.getAdapter().getView(1, fragment.lvSections.getChildAt(0), fragment.lvSections);
        waitFor(() -> recycled.getAdapter() != topRated);
        Views.tap(recycled, 0);
        Views.tapText(sheet(), "Preview");
        ImageItem movie = new Gson().fromJson(shadowOf(activity).getNextStartedActivity().getStringExtra("ITEM_CLICKED"), ImageItem.class);
        // The tap must open the UpComing item, so the click handler has to read the section that
        // is now bound rather than Top Rated.
        assertEquals(RetroClient.getApiService().getUpComing().execute().body().getImageItems().get(0).getTitle(), movie.getTitle());
    }

    @Test
    public void refreshReloadsAndUnreachableServerOffersReload() throws Exception {
        StandInServer.unreachable();
        fragment.onRefresh();
        waitFor(() -> toolbarMenu().findItem(R.id.reload) != null);
        assertTrue(Views.text(activity.findViewById(android.R.id.content), "Network Error, Check Internet Con.") != null);

        StandInServer.start();
        // Clearing the adapter keeps the later wait from passing on the old adapter before the
        // reload has finished.
        fragment.lvSections.setAdapter(null);
        shadowOf(activity).clickMenuItem(R.id.reload);
        waitFor(() -> fragment.lvSections.getAdapter() != null && toolbarMenu().findItem(R.id.reload) == null);
        // Footer views are subtracted so that only section rows are counted.
        assertEquals(22, fragment.lvSections.getAdapter().getCount() - fragment.lvSections.getFooterViewsCount());
    }

    @Test
    public void failedPopularListOffersReloadAndAnswersAfterLeavingAreLeftAlone() throws Exception {
        // the genres are cached, so reload asks only the popular list
        StandInServer.unreachable();
        shadowOf(activity).clickMenuItem(R.id.reload);
        waitFor(() -> toolbarMenu().findItem(R.id.reload) != null);

        // Opening drawer entry 1 and then entry 11 leaves the movies screen while the answer is
        // still pending; the server is then made unreachable.
        StandInServer.start().hold(true);
        Views.openFromDrawer(activity, 1);
        Views.openFromDrawer(activity, 11);
        StandInServer.unreachable();
        // This uses a wall-clock deadline because the answers come on other threads. Each idleFor
        // advances Robolectric's clock by 100 ms and runs due tasks, so late answers reach the
        // fragment after it has been left. There is no assertion: the test fails only if something
        // throws.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void goToTopArrowShowsOnceScrolledAndScrollsBack() {
        ListView list = fragment.lvSections;
        assertEquals(android.view.View.GONE, fragment.btnGoTopMovies.getVisibility());
        // setSelection(6) can only move the list once there are enough rows to scroll.
        waitFor(() -> list.canScrollList(1));
        list.setSelection(6);
        waitFor(() -> fragment.btnGoTopMovies.getVisibility() == android.view.View.VISIBLE);
        fragment.btnGoTopMovies.performClick();
        // The shadow records the target of the smooth scroll, which the arrow's click sets to row
        // 0.
        assertEquals(0, shadowOf(list).getSmoothScrolledPosition());
    }

    /**
     * The reload item's presence in this menu is how the tests tell whether a load failed.
     */
    private android.view.Menu toolbarMenu() {
        return ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }
}
