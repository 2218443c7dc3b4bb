/*
 * Checks the Popular People grid, opened from the drawer's sticky footer. It covers people's cells
 * and their known-for lists, paging with the toolbar arrows, and the network error banner.
 * openPopularPeople sets the activity field that activity() and the tests read, so it must run
 * first; before that call, activity() returns null. Pages hold at most 20 people, and the last
 * page here holds 4.
 */
package info.androidhive.slidingmenu.fragments2;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;

import com.ahmed.MovieTrailers.R;
import com.google.gson.Gson;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.activities_main.ItemDetailsActivity;
import info.androidhive.slidingmenu.fragments.DemoFragment;
import info.androidhive.slidingmenu.model.PersonTvShow;
import info.androidhive.slidingmenu.model.PopPeopleItem;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PopPeopleFragmentTest {
    CustomContainerActivity activity;

    /** Opens Popular People, the drawer's sticky entry. */
    public GridView openPopularPeople() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        Views.tapText(Views.drawer(activity).getStickyFooter(), "Popular people");
        // One second of looper time lets the fragment switch finish before the grid is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView people = activity.findViewById(R.id.gridViewPeoples);
        // The wait ends only once a full first page of 20 people is bound.
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() == 20);
        return people;
    }

    public CustomContainerActivity activity() {
        return activity;
    }

    private Menu toolbarMenu(android.app.Activity screen, int toolbar) {
        return ((Toolbar) screen.findViewById(toolbar)).getMenu();
    }

    /** Taps an arrow and waits for the page that it loads: each answer gives the grid a new adapter. */
    private int turnPage(GridView people, Menu menu, int arrow) {
        Object shown = people.getAdapter();
        menu.performIdentifierAction(arrow, 0);
        waitFor(() -> people.getAdapter() != shown);
        return people.getAdapter().getCount();
    }

    @Test
    public void pagesOfPeopleWithKnownForPostersWithinFirstAndLastPage() throws Exception {
        GridView people = openPopularPeople();
        View first = people.getAdapter().getView(0, null, people);
        assertNotNull(Views.text(first, "Ava"));
        assertNotNull(Views.text(first, "Marlow"));
        RecyclerView knownFor = first.findViewById(R.id.recyclerViewPopPeoples);
        assertEquals(3, knownFor.getAdapter().getItemCount());
        // a cell bound again for another person opens that person's known-for movie
        View cell = people.getChildAt(0);
        // Rebinding cell 0 for person 3 checks that a tap on the nested list opens that person's
        // known-for item, not the item of the person the cell first showed.
        people.getAdapter().getView(3, cell, people);
        Views.tap((RecyclerView) cell.findViewById(R.id.recyclerViewPopPeoples), 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("ITEM_CLICKED")
                .contains(((PopPeopleItem) people.getAdapter().getItem(3)).getImageItem().get(0).getTitle()));

        Menu menu = toolbarMenu(activity, R.id.toolbar);
        // Forward from page 1 gives the 4-person last page. Forward again stays there and reloads
        // 4, since turnPage needs a new adapter to return. Back gives 20, back again stays on page
        // 1 with 20, and its first cell is Ava again.
        assertEquals(4, turnPage(people, menu, R.id.goPostPage));
        assertEquals(4, turnPage(people, menu, R.id.goPostPage));
        assertEquals(20, turnPage(people, menu, R.id.goPrevPage));
        assertEquals(20, turnPage(people, menu, R.id.goPrevPage));
        assertNotNull(Views.text(people.getAdapter().getView(0, null, people), "Ava"));
    }

    @Test
    public void withoutNetworkTheErrorBannerShows() throws Exception {
        GridView people = openPopularPeople();
        StandInServer.unreachable();
        // Dropping the adapter means no old page is left on screen while the failing request runs.
        people.setAdapter(null);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.goPostPage, 0);
        waitFor(() -> Views.text(activity.findViewById(android.R.id.content), "Network Error, Check Internet Connection.") != null);
    }
}
