/*
 * Checks the main screen and its navigation drawer under Robolectric against StandInServer. The
 * tests cover the fragment and title it opens with, what each drawer entry replaces or starts,
 * that the last choice returns on a new launch, the header's movie picker, the back-button
 * sequence and the banner shown without network. Before every test, setUp starts the server and a
 * fresh activity and waits for a fragment in frame_container. Drawer rows are tapped by their
 * visible text, and the main looper is then run so that posted work completes.
 */
package info.androidhive.slidingmenu.activities;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.github.kimkevin.cachepot.CachePot;
import com.mikepenz.materialdrawer.Drawer;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.activities_main.SearchActivity;
import info.androidhive.slidingmenu.activities_main.WatchListActivity;
import info.androidhive.slidingmenu.fragments2.FragmentDownload;
import info.androidhive.slidingmenu.fragments2.FragmentMovies;
import info.androidhive.slidingmenu.fragments2.FragmentSettings;
import info.androidhive.slidingmenu.fragments2.FragmentTvShows;
import info.androidhive.slidingmenu.fragments2.PopPeopleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The qualifier makes the screen 1200 dp tall. findRow can only reach drawer rows that exist as
 * views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CustomContainerActivityTest {
    private CustomContainerActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        // Tests read shownFragment straight away, so setUp waits until the first fragment has been
        // committed.
        waitFor(() -> shownFragment() != null);
    }

    /**
     * Returns null before any fragment has been committed to frame_container.
     */
    private Fragment shownFragment() {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    private Drawer drawer() {
        return Views.drawer(activity);
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** Taps the drawer row showing this text. */
    private void tapDrawerItem(int name) throws Exception {
        String text = activity.getString(name);
        // Rows are matched on the exact text of the string resource. When no row matches, the
        // assertion fails with that text as its message.
        View row = findRow(drawer().getSlider(), text);
        assertNotNull(text, row);
        row.performClick();
        // One second of looper time lets the fragment change or activity start that the click
        // posts run before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static View findRow(View view, String text) {
        // The walk is depth first and the first TextView with equal text wins. From there it
        // climbs to the nearest ancestor that has a click listener, or to the topmost view if none
        // has one. It returns null when no view shows the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensWithDrawerOpenAndMoviesOrTvShows() throws Exception {
        assertTrue(drawer().isDrawerOpen());
        Fragment fragment = shownFragment();
        // Either fragment is accepted, and the title must match whichever one is shown.
        assertTrue(fragment instanceof FragmentMovies || fragment instanceof FragmentTvShows);
        assertEquals(fragment instanceof FragmentMovies ? "Movies" : "TV Shows", title());
    }

    @Test
    public void drawerEntriesReplaceContentOrOpenScreens() throws Exception {
        tapDrawerItem(R.string.downloads);
        assertTrue(shownFragment() instanceof FragmentDownload);
        assertEquals("Downloads", title());
        tapDrawerItem(R.string.settings);
        assertTrue(shownFragment() instanceof FragmentSettings);
        tapDrawerItem(R.string.popular_people);
        assertTrue(shownFragment() instanceof PopPeopleFragment);
        tapDrawerItem(R.string.tv_shows);
        assertTrue(shownFragment() instanceof FragmentTvShows);
        assertEquals("TV Shows", title());
        tapDrawerItem(R.string.movies);
        assertTrue(shownFragment() instanceof FragmentMovies);

        // Favourites starts FavActivity and stores no HISTORY_OR_FAV key in preferences. History,
        // tapped later, starts the same activity and hands over its choice through CachePot
        // instead.
        tapDrawerItem(R.string.fav);
        assertEquals(FavActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("HISTORY_OR_FAV"));
        tapDrawerItem(R.string.WatchList);
        assertEquals(WatchListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapDrawerItem(R.string.search);
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapDrawerItem(R.string.history);
        assertEquals(FavActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // pop takes the value out of CachePot, which StandInServer.start empties before each test.
        assertEquals("History", CachePot.getInstance().pop("HISTORY_OR_FAV"));

        tapDrawerItem(R.string.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the wrapped intent's text must contain the published
        // link. Rating opens that same link directly.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_published_link)));
        tapDrawerItem(R.string.rate_app);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.app_published_link), rate.getDataString());
        tapDrawerItem(R.string.more_apps);
        // Only the action is checked for the more-apps entry.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void lastChoiceAndTitleAreRestoredOnNextLaunchAndKeptOnResume() throws Exception {
        tapDrawerItem(R.string.downloads);
        // Share starts an activity but does not change the content. The launch below must
        // therefore still restore Downloads.
        tapDrawerItem(R.string.share);
        // Takes out the chooser intent left by share, so later checks see only newer starts.
        shadowOf(activity).getNextStartedActivity();
        ActivityController<CustomContainerActivity> next = Robolectric.buildActivity(CustomContainerActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The new launch starts no other screen by itself.
        assertNull(shadowOf(next.get()).getNextStartedActivity());
        assertTrue(next.get().getFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentDownload);
        assertEquals("Downloads", next.get().getSupportActionBar().getTitle().toString());

        // Settings is tapped and the screen left before the change that it posts runs
        findRow(Views.drawer(next.get()).getSlider(), activity.getString(R.string.settings)).performClick();
        // The screen is paused, its state saved and it is stopped before the posted change runs.
        // One second of looper time then passes while it is stopped. After it resumes, Settings
        // must be the shown fragment.
        next.pause().saveInstanceState(new android.os.Bundle()).stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        next.start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(next.get().getFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentSettings);
    }

    @Test
    public void headerShowsAPopularMovieThatATapOpens() throws Exception {
        // The first activity must have stored the header's movie list in preferences before a
        // second activity is built. The second one then starts with that list present.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(activity).contains("HEADER_PROFILE_IMAGE_MOVIES_LIST"));
        CustomContainerActivity next = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        // The header view is a private field, read here by reflection.
        Field field = CustomContainerActivity.class.getDeclaredField("headerResultImageView");
        field.setAccessible(true);
        ImageView header = (ImageView) field.get(next);
        // the header's timer picks a movie after 6 s
        Thread.sleep(6000);
        // A GlideDrawable in the view shows that Glide has set the image it loaded.
        waitFor(() -> header.getDrawable() instanceof GlideDrawable);
        header.performClick();
        Intent details = shadowOf(next).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra carries the picked movie as text and is checked only for a poster_path key.
        assertTrue(details.getStringExtra("ITEM_CLICKED").contains("poster_path"));
    }

    @Test
    public void backClosesDrawerThenAsksTwiceBeforeExit() throws Exception {
        // The drawer starts open, so the first back press closes it.
        activity.onBackPressed();
        // 60 frames of 16 ms give about 0.96 s of looper time for the slide to finish.
        for (int frame = 0; frame < 60; frame++) {
            // the drawer slides shut as frames are drawn
            drawer().getDrawerLayout().computeScroll();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        assertFalse(drawer().isDrawerOpen());
        activity.onBackPressed();
        // The second back press only shows a toast. A third press straight after it finishes the
        // activity.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerImageWithoutNetworkShowsErrorBanner() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf((android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        // With no active network info, the app's connectivity check sees no network.
        connectivity.setActiveNetworkInfo(null);
        Field field = CustomContainerActivity.class.getDeclaredField("headerResultImageView");
        field.setAccessible(true);
        ((View) field.get(activity)).performClick();
        // The error text is searched among the visible views under the activity's content root.
        assertNotNull(Views.text(activity.findViewById(android.R.id.content), "Network Error, Check Internet Connection."));
    }
}
