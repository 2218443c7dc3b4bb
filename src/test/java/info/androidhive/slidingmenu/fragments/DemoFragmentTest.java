/*
 * Robolectric tests for the person screen, Main3Activity, whose ViewPager holds DemoFragment tabs:
 * index 0 lists movie credits in rvMovies and index 1 lists TV credits in rvTvShows. Each test
 * reaches the screen the way a user would. It goes through PopPeopleFragmentTest's Popular People
 * grid and builds Main3Activity from the intent that a photo click started. tab switches the page
 * and finds the fragment by its index argument, and credits waits until that tab's list has rows.
 * Other tests open details from the known-for strip and from a credit, toggle the favourite heart,
 * and check the reload item after a failed fetch.
 */
package info.androidhive.slidingmenu.fragments;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;

import com.ahmed.MovieTrailers.R;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.activities.FavActivity;
import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.fragments2.PopPeopleFragmentTest;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DemoFragmentTest {

    /** Opens Popular People and taps the first person's photo. */
    private static Intent tapFirstPerson(PopPeopleFragmentTest people) throws Exception {
        // openPopularPeople returns the laid-out grid, and its first child is the first person.
        GridView grid = people.openPopularPeople();
        View first = grid.getChildAt(0);
        first.findViewById(R.id.profile_image).performClick();
        // The photo click starts the person screen, and its intent is popped from the activity
        // hosting the grid.
        return shadowOf(people.activity()).getNextStartedActivity();
    }

    private static DemoFragment tab(Main3Activity person, int index) {
        ViewPager pager = person.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        // One second of idle lets the page switch and any posted work finish before the fragments
        // are searched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : person.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their index argument rather than by their place in the
            // manager's list.
            if (fragment.getArguments().getInt("index") == index) return (DemoFragment) fragment;
        }
        throw new AssertionError("no tab " + index);
    }

    private static RecyclerView credits(DemoFragment tab) {
        // Index 0 reads rvMovies, and any other index reads rvTvShows.
        RecyclerView list = tab.getArguments().getInt("index") == 0 ? tab.rvMovies : tab.rvTvShows;
        // Returns only once an adapter is set and at least one row is laid out, so callers can
        // read getChildAt(0).
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void personScreenListsTheirMovieAndTvCredits() throws Exception {
        Intent intent = tapFirstPerson(new PopPeopleFragmentTest());
        assertEquals(Main3Activity.class.getName(), intent.getComponent().getClassName());
        // The extra's key ends in a space. The person travels as JSON, with the id as a quoted
        // string.
        assertTrue(intent.getStringExtra("PERSON_ITEM_CLICKED ").contains("\"id\":\"5000\""));
        Main3Activity person = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        RecyclerView movies = credits(tab(person, 0));
        View row = movies.getChildAt(0);
        assertNotNull(Views.text(row, "Role 1"));
        assertNotNull(Views.text(row, "A made-up story"));
        RecyclerView shows = credits(tab(person, 1));
        assertNotNull(Views.text(shows.getChildAt(0), "A made-up series"));
    }

    @Test
    public void knownForPosterAndCreditsOpenTheirDetails() throws Exception {
        PopPeopleFragmentTest people = new PopPeopleFragmentTest();
        GridView grid = people.openPopularPeople();
        // Taps the first poster in the first person's known-for strip, which must open movie
        // details.
        Views.tap(grid.getChildAt(0).findViewById(R.id.recyclerViewPopPeoples), 0);
        Intent knownFor = shadowOf(people.activity()).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), knownFor.getComponent().getClassName());
        assertEquals("Movies", knownFor.getStringExtra("TypeForActvityDetails"));

        // Back on the same grid, the photo click now opens the person screen.
        grid.getChildAt(0).findViewById(R.id.profile_image).performClick();
        Main3Activity person = Robolectric.buildActivity(Main3Activity.class, shadowOf(people.activity()).getNextStartedActivity()).setup().get();
        // The first TV credit must open details typed as TvShows.
        Views.tap(credits(tab(person, 1)), 0);
        Intent show = shadowOf(person).getNextStartedActivity();
        assertEquals("TvShows", show.getStringExtra("TypeForActvityDetails"));
    }

    @Test
    public void heartAddsThePersonToFavouritesAndRemovesThem() throws Exception {
        PopPeopleFragmentTest people = new PopPeopleFragmentTest();
        Main3Activity person = Robolectric.buildActivity(Main3Activity.class, tapFirstPerson(people)).setup().get();
        // The toolbar title carries the person's name.
        assertEquals("Ava Marlow", person.getSupportActionBar().getTitle().toString());
        // Lets the movie tab load before the toolbar menu is used.
        credits(tab(person, 0));
        Menu menu = ((Toolbar) person.findViewById(R.id.toolbar)).getMenu();
        // performIdentifierAction runs the heart's handler as a tap would, and this first press
        // saves the person.
        menu.performIdentifierAction(R.id.addToFav, 0);
        PeopleItem saved = PeopleItem.listAll(PeopleItem.class).get(0);
        assertEquals("5000", saved.getPeopleId());
        assertEquals("Ava Marlow", saved.getName());
        assertEquals("/p0.jpg", saved.getProfile_path());
        // The confirmation text is searched for anywhere in the content view.
        assertNotNull(Views.text(person.findViewById(android.R.id.content), "Saved Success"));

        // Drawer identifier 3 opens Favourites from the people activity.
        Views.drawer(people.activity()).setSelection(3, true);
        FavActivity favourites = Robolectric.buildActivity(FavActivity.class, shadowOf(people.activity()).getNextStartedActivity()).setup().get();
        // Two seconds of idle let the favourites tabs load before the grid is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GridView peopleTab = favourites.findViewById(R.id.gridViewPeoples);
        assertNotNull(Views.text(peopleTab.getAdapter().getView(0, null, peopleTab), "Ava Marlow"));
        // Pressing the same heart again removes the person, so the table ends empty.
        menu.performIdentifierAction(R.id.addToFav, 0);
        assertEquals(0, PeopleItem.count(PeopleItem.class));
    }

    @Test
    public void errorStatusShowsTheReloadItem() throws Exception {
        // The intent is taken while the base URL is still normal, so the people list loads and
        // only the person screen's fetch is affected.
        Intent intent = tapFirstPerson(new PopPeopleFragmentTest());
        // Points the base URL property at a none/ path on the server, so the credits request gets
        // an error status instead of data.
        System.setProperty("tmdb.base.url", StandInServer.start().getBaseUrl() + "none/");
        Main3Activity person = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        tab(person, 0);
        Menu menu = ((Toolbar) person.findViewById(R.id.toolbar)).getMenu();
        // The reload item must exist in the menu and become visible once the error arrives.
        waitFor(() -> menu.findItem(R.id.reload) != null && menu.findItem(R.id.reload).isVisible());
    }

    @Test
    public void withoutNetworkTheErrorShowsAndReloadFetchesAgain() throws Exception {
        Intent intent = tapFirstPerson(new PopPeopleFragmentTest());
        // The server goes unreachable after the intent is taken, so only the person screen's
        // request fails.
        StandInServer.unreachable();
        Main3Activity person = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        DemoFragment movies = tab(person, 0);
        Menu menu = ((Toolbar) person.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> menu.findItem(R.id.reload) != null && menu.findItem(R.id.reload).isVisible());
        assertNotNull(Views.text(person.findViewById(android.R.id.content), "Network Error, Check Internet Connection."));
        // After the server is back, pressing reload must refill the same movie tab.
        StandInServer.start();
        menu.performIdentifierAction(R.id.reload, 0);
        credits(movies);
    }
}
