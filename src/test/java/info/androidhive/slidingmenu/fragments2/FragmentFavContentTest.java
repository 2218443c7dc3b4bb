/*
 * Tests FavActivity's pages. Under Favourites, its FragmentFavContent tabs hold saved people, TV
 * shows and movies; under History, they hold TV shows and watched trailers. setUp saves one row
 * each of ImageItem, ImageItemTvShow, PeopleItem and VideoItemMovHist before any screen opens, so
 * every tab has a known item to show. open builds the main screen, picks a drawer item and builds
 * FavActivity from the intent that started. page switches the pager and fetches that tab from its
 * adapter. Rows are tapped to raise a sheet whose entries preview, delete with confirm and undo,
 * share, add to a watch list or download.
 */
package info.androidhive.slidingmenu.fragments2;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ahmed.MovieTrailers.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.activities.FavActivity;
import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.activities_main.YoutubeVidWatchActivity;
import info.androidhive.slidingmenu.model_sugar_tables.ImageItem;
import info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovHist;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FragmentFavContentTest {
    /**
     * Set by open, and read by pager, page and the tests, so open must run first.
     */
    FavActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        ImageItem movie = new ImageItem();
        movie.setMovieId("1004");
        movie.setOriginal_title("Golden Orchard");
        movie.setOverview("A made-up story about the golden orchard. Part 5.");
        movie.setPoster_path("/m4.jpg");
        movie.setBackdrop_path("/mb4.jpg");
        movie.setRelease_date("2014-05-05");
        movie.setVote_count("312");
        // Genre ids are kept as one comma-separated string of numbers ending in a comma.
        movie.setGenre_ids_string_comma_separated("28.0,37.0,");
        movie.save();
        ImageItemTvShow show = new ImageItemTvShow();
        show.setTvShowId("3002");
        show.setOriginal_name("Harbor Lights");
        show.setOverview("A made-up series about the harbor lights. Season 3.");
        show.setPoster_path("/t2.jpg");
        show.setBackdrop_path("/tb2.jpg");
        show.setFirst_air_date("2010-03-04");
        show.save();
        PeopleItem person = new PeopleItem();
        person.setPeopleId("5000");
        person.setName("Ava Marlow");
        person.setProfile_path("/p0.jpg");
        person.save();
        VideoItemMovHist watched = new VideoItemMovHist();
        watched.setVideoId("v10040");
        watched.setKey("mv1004t");
        watched.setName("Golden Orchard Trailer");
        watched.setMovie_title("Golden Orchard");
        watched.setMovie_original_title("Golden Orchard");
        watched.setMovie_overview("Golden Orchard\nGolden Orchard\nA made-up story.");
        // A saved position of 30000 ms, which the History preview must resume from or pass.
        watched.setSeekTo("30000");
        watched.save();
    }

    /** Opens Favourites (drawer identifier 3) or History (10) from the main screen's drawer. */
    private void open(long drawerItem) throws Exception {
        CustomContainerActivity main = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        Views.drawer(main).setSelection(drawerItem, true);
        // The drawer selection started FavActivity from the main screen, and its intent carries
        // which list to show.
        activity = Robolectric.buildActivity(FavActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the tabs attach before page is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private FragmentFavContent page(int position) {
        pager().setCurrentItem(position);
        // Two seconds of idle let the chosen tab load its list before it is returned.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // getPage returns the fragment that the adapter made for that position.
        return (FragmentFavContent) ((FragmentPagerItemAdapter) pager().getAdapter()).getPage(position);
    }

    private static com.google.android.youtube.player.YouTubePlayer player(YoutubeVidWatchActivity activity) {
        try {
            // This test sits outside the player's package, so youTubePlayer is read by reflection,
            // and a failed lookup becomes an AssertionError.
            Field field = YoutubeVidWatchActivity.class.getDeclaredField("youTubePlayer");
            field.setAccessible(true);
            return (com.google.android.youtube.player.YouTubePlayer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private View sheet() {
        // The sheet is the most recent dialog, and its decor view is searched for entry text.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Confirms the delete warning, the success alert, then takes UNDO from the snack bar. */
    private void deleteThenUndo(View snackbarParent) {
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", warning.getTitleText());
        warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The success alert reuses the same dialog, so its confirm button is clicked through the
        // same reference after idling.
        warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // UNDO is searched from the root view, so the snack bar is found wherever it is attached.
        Views.tapText(snackbarParent.getRootView(), "UNDO");
    }

    @Test
    public void favouriteTabsListWhatWasAdded() throws Exception {
        open(3);
        // Three tabs: people at 0, TV shows at 1 and movies at 2.
        assertEquals(3, pager().getAdapter().getCount());
        GridView people = page(0).gridViewPeoples;
        // The grid's adapter builds the first view directly, with no layout pass needed.
        assertNotNull(Views.text(people.getAdapter().getView(0, null, people), "Ava Marlow"));
        RecyclerView shows = page(1).recyclerView;
        // Waits for exactly one row, the show saved in setUp.
        waitFor(() -> shows.getChildCount() == 1);
        assertNotNull(Views.text(shows.getChildAt(0), "Harbor Lights"));
        RecyclerView movies = page(2).recyclerView;
        waitFor(() -> movies.getChildCount() == 1);
        assertNotNull(Views.text(movies.getChildAt(0), "Golden Orchard"));
        // Matches text from the middle of the overview, so the row must show the overview.
        assertNotNull(Views.text(movies.getChildAt(0), "golden orchard. Part 5"));
    }

    @Test
    public void savedMovieSheetPreviewsAndDeletesWithUndo() throws Exception {
        open(3);
        RecyclerView movies = page(2).recyclerView;
        Views.tap(movies, 0);
        Views.tapText(sheet(), "Preview");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The movie travels as JSON, with its id as a quoted string.
        assertTrue(details.getStringExtra("ITEM_CLICKED").contains("\"id\":\"1004\""));

        Views.tap(movies, 0);
        Views.tapText(sheet(), "Delete from favourites");
        deleteThenUndo(movies);
        // After delete and undo, the movie is back, leaving one ImageItem.
        assertEquals(1, ImageItem.count(ImageItem.class));

        RecyclerView shows = page(1).recyclerView;
        Views.tap(shows, 0);
        Views.tapText(sheet(), "Delete from favourites");
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Only the warning is confirmed, with no undo, and the count is read right after the
        // click, so the show's row is gone at once.
        assertEquals(0, ImageItemTvShow.count(ImageItemTvShow.class));
    }

    @Test
    public void peopleTabPreviewsThePersonAndDeletesWithUndo() throws Exception {
        open(3);
        GridView people = page(0).gridViewPeoples;
        // Grid items are clicked through performItemClick rather than Views.tap.
        people.performItemClick(people.getChildAt(0), 0, 0);
        Views.tapText(sheet(), "Preview");
        Intent person = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), person.getComponent().getClassName());
        // The person extra's key ends in a space, as on the person screen.
        assertTrue(person.getStringExtra("PERSON_ITEM_CLICKED ").contains("Ava Marlow"));

        people.performItemClick(people.getChildAt(0), 0, 0);
        Views.tapText(sheet(), "Delete from favourites");
        deleteThenUndo(people);
        assertEquals(1, PeopleItem.count(PeopleItem.class));
    }

    @Test
    public void historyListsWatchedTrailersWhoseSheetPlaysSharesAddsAndDownloads() throws Exception {
        open(10);
        assertEquals(2, pager().getAdapter().getCount());
        // History has two tabs with TV shows first, so the watched movie trailers are at position
        // 1.
        assertEquals("TV Shows", pager().getAdapter().getPageTitle(0).toString());
        RecyclerView watched = page(1).recyclerView;
        waitFor(() -> watched.getChildCount() == 1);

        Views.tap(watched, 0);
        Views.tapText(sheet(), "Preview");
        YoutubeVidWatchActivity player = Robolectric.buildActivity(YoutubeVidWatchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The player must reach the 30000 ms stored in setUp.
        waitFor(() -> player(player) != null && player(player).getCurrentTimeMillis() >= 30000);

        Views.tap(watched, 0);
        Views.tapText(sheet(), "Share");
        // The share chooser is started through the application, so its intent is popped from the
        // application's shadow.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The chooser wraps the share intent, whose text holds the YouTube watch link built from
        // the row's key.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=mv1004t"));

        Views.tap(watched, 0);
        Views.tapText(sheet(), "Add to watch list");
        // Adding the watched trailer writes one VideoItemMovies row.
        assertEquals(1, VideoItemMovies.count(VideoItemMovies.class));

        Views.tap(watched, 0);
        Views.tapText(sheet(), "Download");
        android.app.Dialog download = ShadowDialog.getLatestDialog();
        download.findViewById(R.id.btnStartDownloading).performClick();
        // The download dialog closes when the download ends, and the alert shown then must report
        // completion.
        waitFor(() -> !download.isShowing());
        assertEquals("Download completed", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void pullToRefreshAndDeleteReadTheTablesAgain() throws Exception {
        open(3);
        FragmentFavContent movies = page(2);
        ImageItem another = new ImageItem();
        another.setMovieId("1003");
        another.setOriginal_title("Frozen Falcon");
        another.setBackdrop_path("/mb3.jpg");
        another.save();
        // The movie saved after the tab opened shows up only after onRefresh reads the table
        // again.
        movies.onRefresh();
        waitFor(() -> movies.recyclerView.getAdapter().getItemCount() == 2);

        // the first is deleted, and a tap on the row left opens that one
        Views.tap(movies.recyclerView, 0);
        Views.tapText(sheet(), "Delete from favourites");
        // Only the warning is confirmed, so movie 1004 stays deleted.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Views.tap(movies.recyclerView, 0);
        Views.tapText(sheet(), "Preview");
        // The row now at position 0 must be movie 1003, which shows the list was rebuilt after the
        // delete.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("ITEM_CLICKED").contains("\"id\":\"1003\""));
    }
}
