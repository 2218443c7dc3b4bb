/*
 * Opens the section list screen for a movie section and a TV section, and checks paging, refresh,
 * item taps and recovery after starting offline. The intent carries VIEW_ALL_TYPE ("1" for the
 * movie section and "0" for TV here) and VIEW_ALL_SECTION_TYPE with the section name. The settings
 * test reuses the static open and rowsAfterLoad helpers. rowsAfterLoad waits until the list has
 * rows and the spinner is hidden, then returns the row count.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ahmed.MovieTrailers.R;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemTvShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAllActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    static ViewAllActivity open(String type, String section) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllActivity.class)
                .putExtra("VIEW_ALL_TYPE", type).putExtra("VIEW_ALL_SECTION_TYPE", section);
        return StandInServer.startBeforeAnswers(ViewAllActivity.class, intent);
    }

    static int rowsAfterLoad(final ViewAllActivity activity) {
        // A non-empty adapter alone could still hold the previous page while the next one loads;
        // the hidden spinner marks the load as finished.
        waitFor(() -> activity.lvViewAll.getAdapter() != null && !activity.lvViewAll.getAdapter().isEmpty()
                && activity.progressSpinKitView.getVisibility() != android.view.View.VISIBLE);
        return activity.lvViewAll.getAdapter().getCount();
    }

    @Test
    public void movieSectionPagesRefreshesAndOpensDetails() throws Exception {
        ViewAllActivity activity = open("1", "Action");
        // The Action section gives 20 rows on its first page and 4 on its second.
        assertEquals(20, rowsAfterLoad(activity));
        ImageItem first = (ImageItem) activity.lvViewAll.getItemAtPosition(0);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.goPostPage).isVisible());

        shadowOf(activity).clickMenuItem(R.id.goPostPage);
        waitFor(() -> activity.lvViewAll.getAdapter().getCount() == 4);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.goPrevPage).isVisible());
        shadowOf(activity).clickMenuItem(R.id.goPrevPage);
        assertEquals(20, rowsAfterLoad(activity));
        // Matching the first row's id shows the first page came back, not just some 20 rows.
        assertEquals(first.getId(), ((ImageItem) activity.lvViewAll.getItemAtPosition(0)).getId());

        // onRefresh is called directly, as pull-to-refresh would call it, and must load a 20-row
        // page again.
        activity.onRefresh();
        assertEquals(20, rowsAfterLoad(activity));

        ListView list = activity.lvViewAll;
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("Movies", details.getStringExtra("TypeForActvityDetails"));
        // The details intent is typed Movies, and its JSON must contain the tapped row's title.
        assertTrue(details.getStringExtra("ITEM_CLICKED").contains(((ImageItem) list.getItemAtPosition(1)).getTitle()));
    }

    /**
     * Clicks an arrow and returns the row count once the load it started has finished.
     */
    private static int afterArrow(ViewAllActivity activity, android.view.View arrow) {
        arrow.performClick();
        // Butter Knife takes the next click only once its posted re-enable has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rowsAfterLoad(activity);
    }

    @Test
    public void arrowsStayWithinTheSectionsPages() throws Exception {
        ViewAllActivity activity = open("1", "Action");
        assertEquals(20, rowsAfterLoad(activity));
        // Right twice stays on the 4-row last page, and left twice stays on the 20-row first page,
        // so the arrows are expected to stop at both ends.
        assertEquals(4, afterArrow(activity, activity.ivRight));
        assertEquals(4, afterArrow(activity, activity.ivRight));
        assertEquals(20, afterArrow(activity, activity.ivLeft));
        assertEquals(20, afterArrow(activity, activity.ivLeft));
        assertEquals(4, afterArrow(activity, activity.ivRight));
    }

    @Test
    public void tvSectionListsShowsAndOpensDetails() throws Exception {
        ViewAllActivity activity = open("0", "Top Rated");
        assertEquals(20, rowsAfterLoad(activity));
        ImageItemTvShow first = (ImageItemTvShow) activity.lvViewAll.getItemAtPosition(0);
        // TV rows are ImageItemTvShow; the details intent must be typed TvShows with the show's
        // name in its JSON.
        activity.lvViewAll.performItemClick(activity.lvViewAll.getChildAt(0), 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("TvShows", details.getStringExtra("TypeForActvityDetails"));
        assertTrue(details.getStringExtra("ITEM_CLICKED").contains(first.getName()));
    }

    @Test
    public void openedOfflineShowsTheErrorAndPullToRefreshLoads() throws Exception {
        StandInServer.unreachable();
        // Built directly rather than through open, because the server is already unreachable when
        // the screen starts.
        ViewAllActivity activity = Robolectric.buildActivity(ViewAllActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewAllActivity.class)
                .putExtra("VIEW_ALL_TYPE", "1").putExtra("VIEW_ALL_SECTION_TYPE", "Action")).setup().get();
        waitFor(() -> Views.text(activity.findViewById(android.R.id.content), "Network Error, Check Internet Connection.") != null);
        StandInServer.start();
        activity.onRefresh();
        assertEquals(20, rowsAfterLoad(activity));
    }
}
