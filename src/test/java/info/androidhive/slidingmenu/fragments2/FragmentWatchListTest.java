/*
 * Checks the watch list screen, reached from drawer entry 4. setUp saves one movie trailer and one
 * TV trailer to the Sugar tables, selects the entry, and builds WatchListActivity from the intent
 * the main activity started, so the screen gets that intent's extras. Tab 0 holds movies and tab 1
 * TV shows. Each test opens the first item's sheet and checks one of its actions: Preview with
 * history, Share, Download, or Delete. From the assertions, the first constructor argument is the
 * video id, the second the YouTube key, the fourth the title and the fifth the overview.
 */
package info.androidhive.slidingmenu.fragments2;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ahmed.MovieTrailers.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.activities_main.WatchListActivity;
import info.androidhive.slidingmenu.activities_main.YoutubeVidWatchActivity;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovHist;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemTvShows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FragmentWatchListTest {
    WatchListActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // as the trailer list adds them
        new VideoItemMovies("v10040", "mv1004t", "Golden Orchard Trailer", "Golden Orchard", "A made-up story about the golden orchard. Part 5.").save();
        new VideoItemTvShows("v30020", "tv3002t", "Harbor Lights Trailer", "Harbor Lights", "A made-up series about the harbor lights. Season 3.").save();
        CustomContainerActivity main = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        // Passing true makes the selection act like a click, which starts the watch list activity
        // that the next line picks up.
        Views.drawer(main).setSelection(4, true);
        activity = Robolectric.buildActivity(WatchListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The page fragment is fetched from the pager adapter after a second of looper time. Any
     * position other than 0 gives the TV list. The wait ends once every adapter item is laid out,
     * so taps on child 0 hit a real view.
     */
    private RecyclerView tab(int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentWatchList page = (FragmentWatchList) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position);
        RecyclerView list = position == 0 ? page.rvMovies : page.rvTvShows;
        waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private View sheetOf(RecyclerView list) {
        // Tapping the first item opens its sheet, which is then the latest dialog.
        Views.tap(list, 0);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void tabsListTheTrailersAddedToTheWatchList() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("Movies", pager.getAdapter().getPageTitle(0).toString());
        // One item per tab matches the one row saved for each type in setUp.
        assertEquals(1, tab(0).getAdapter().getItemCount());
        assertEquals(1, tab(1).getAdapter().getItemCount());
    }

    @Test
    public void previewPlaysAndBackWritesTheHistoryRow() throws Exception {
        Views.tapText(sheetOf(tab(0)), "Preview");
        YoutubeVidWatchActivity player = Robolectric.buildActivity(YoutubeVidWatchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Five seconds of looper time are played before going back, so the stored seek position
        // must be at least 5000.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.onBackPressed();
        assertTrue(player.isFinishing());
        VideoItemMovHist history = VideoItemMovHist.listAll(VideoItemMovHist.class).get(0);
        assertEquals("v10040", history.getVideoId());
        assertEquals("Golden Orchard", history.getMovie_title());
        assertTrue(Integer.parseInt(history.getSeekTo()) >= 5000);
    }

    @Test
    public void shareSendsTheOverviewAndTheYoutubeLink() {
        Views.tapText(sheetOf(tab(1)), "Share");
        // The chooser wraps the share intent in EXTRA_INTENT. Its text is the overview, a newline,
        // and the watch URL built from the YouTube key.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("A made-up series about the harbor lights. Season 3.\nhttps://www.youtube.com/watch?v=tv3002t",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadFetchesTheStreamAndDownloadsListsIt() throws Exception {
        Views.tapText(sheetOf(tab(0)), "Download");
        Dialog download = ShadowDialog.getLatestDialog();
        // The download dialog's start button begins the fetch. Success is seen when a
        // SweetAlertDialog of SUCCESS_TYPE becomes the latest dialog.
        download.findViewById(R.id.btnStartDownloading).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());

        CustomContainerActivity downloads = FragmentDownloadTest.openDownloads();
        ListView list = downloads.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        // The downloads row joins the title and the trailer name with a space.
        assertNotNull(Views.text(list.getAdapter().getView(0, null, list), "Golden Orchard Golden Orchard Trailer"));
    }

    @Test
    public void deleteRemovesTheTrailerFromListAndTable() {
        RecyclerView movies = tab(0);
        Views.tapText(sheetOf(movies), "Delete from watch list");
        assertEquals(0, VideoItemMovies.count(VideoItemMovies.class));
        // The page is fetched again to check that the adapter, and not only the table, lost the
        // item.
        FragmentWatchList page = (FragmentWatchList) ((FragmentPagerItemAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getPage(0);
        assertEquals(0, page.rvMovies.getAdapter().getItemCount());
    }
}
