/*
 * Exercises the search screen through its toolbar search box. Typed words list matching movies and
 * shows, the page buttons move through the answer, and tapping a row opens its details. The filter
 * screen narrows results to a movie genre. Filter choices carry over to later filter instances,
 * with the genres under GENERE_ITEM_MOVIE in default shared preferences, and one test checks this
 * across several instances. setUp starts StandInServer and a fresh SearchActivity. The search,
 * results and rowText helpers wrap the toolbar action, the looper idle and the view holder
 * lookups.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.adapters.DemoAdapter2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchActivityTest {
    /**
     * Rebuilt in setUp for each test, after the server has started.
     */
    SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Opens the search box from the toolbar, types the words and searches. */
    private void search(String words) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search view's first child is used as its text box. Submitting with IME_ACTION_SEARCH
        // acts like the keyboard's search key, and the wait ends when the progress bar is no
        // longer visible.
        EditText box = (EditText) ((ViewGroup) activity.materialSearchView).getChildAt(0);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.progressMain.getVisibility() != View.VISIBLE);
    }

    private RecyclerView results() {
        // Idling the main looper first lets posted adapter updates and layout run, so view holders
        // exist when rowText looks them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.shimmer_recycler_view;
    }

    private String rowText(int position, int id) {
        RecyclerView list = results();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // call chain would then throw.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsMoviesAndShowsWhoseTitlesHoldTheWord() {
        search("harbor");
        // Expects one movie followed by one show; the details test further down shows that row 1
        // opens as TvShows.
        assertEquals(2, results().getAdapter().getItemCount());
        assertEquals("The Quiet Harbor", rowText(0, R.id.tvOriginalName));
        assertEquals("Harbor Lights", rowText(1, R.id.tvOriginalName));
        assertTrue(rowText(0, R.id.tvOverview).contains("quiet harbor"));
        assertFalse(rowText(1, R.id.tvPopularity).isEmpty());
    }

    @Test
    public void pagesGoForwardAndBackWithinTheAnswer() throws Exception {
        // The expected second-page size is the total minus the 20 rows of page one. For example,
        // 27 results leave 7 rows, which assumes the answer fits in two pages.
        int onLastPage = Integer.parseInt(info.androidhive.slidingmenu.client.RetroClient.getApiService()
                .multiSearching("the", "1").execute().body().getTotal_results()) - 20;
        search("the");
        assertEquals(20, results().getAdapter().getItemCount());
        activity.fabNextPage.performClick();
        waitFor(() -> results().getAdapter().getItemCount() == onLastPage);
        // A second press on the last page must leave the row count unchanged; the same goes for
        // the second back press on page one.
        activity.fabNextPage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(onLastPage, results().getAdapter().getItemCount());
        activity.fabPrevPage.performClick();
        waitFor(() -> results().getAdapter().getItemCount() == 20);
        activity.fabPrevPage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(20, results().getAdapter().getItemCount());
    }

    @Test
    public void filterForMovieGenreKeepsOnlyThoseMovies() throws Exception {
        search("e");
        // Robolectric only records the started filter intent, so the filter screen is built from
        // it by hand.
        activity.fabFilterSearch.performClick();
        Intent filterIntent = shadowOf(activity).getNextStartedActivity();
        ActivitySearchFilter filter = StandInServer.startBeforeAnswers(ActivitySearchFilter.class, filterIntent);
        // These are the tag counts the test expects from the genre lists for movies and for TV
        // shows.
        waitFor(() -> filter.tagFlowLayoutMovies.getChildCount() == 19 && filter.tagFlowLayoutTvShows.getChildCount() == 16);
        filter.switchMovies.setChecked(true);
        // Turning the movie switch on opens a confirmation dialog, and its positive button is
        // pressed before a genre is tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Views.tapText(filter.tagFlowLayoutMovies, "Action");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((Toolbar) filter.findViewById(R.id.job_list_toolbar)).getMenu().performIdentifierAction(R.id.doneEditting, 0);
        // Done must close the filter. The next search with the same word is then expected to use
        // DemoAdapter2 and return only movies of the tapped genre.
        assertTrue(filter.isFinishing());

        search("e");
        RecyclerView list = results();
        assertTrue(list.getAdapter() instanceof DemoAdapter2);
        assertTrue(list.getAdapter().getItemCount() > 0);
        String firstTitle = rowText(0, R.id.tvOriginalName);
        assertTrue(firstTitle.toLowerCase().contains("e"));
        // The first filtered row must equal the first result of the genre-restricted movie search
        // for the same word and page.
        assertTrue(info.androidhive.slidingmenu.client.RetroClient.getApiService().searchForMovieWithGene("e", "28", "1").execute()
                .body().getImageItems().get(0).getOriginal_title().equals(firstTitle));
    }

    @Test
    public void tappingAResultOpensItsDetails() {
        search("harbor");
        Views.tap(results(), 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("TvShows", details.getStringExtra("TypeForActvityDetails"));
        assertTrue(details.getStringExtra("ITEM_CLICKED").contains("Harbor Lights"));
    }

    @Test
    public void reopenedFilterKeepsTheTappedGenreAndTheSwitchTurnedOff() throws Exception {
        ActivitySearchFilter filter = Robolectric.buildActivity(ActivitySearchFilter.class).setup().get();
        waitFor(() -> filter.tagFlowLayoutMovies.getChildCount() == 19);
        filter.switchMovies.setChecked(true);
        Views.tapText(filter.tagFlowLayoutMovies, "Comedy");
        // clickMenuItem sends the item to the activity's menu handler directly, rather than going
        // through the toolbar as the previous test does.
        shadowOf(filter).clickMenuItem(R.id.doneEditting);

        // Done again without a tap, on genres read from the cache
        ActivitySearchFilter again = Robolectric.buildActivity(ActivitySearchFilter.class).setup().get();
        assertTrue(again.switchMovies.isChecked());
        shadowOf(again).clickMenuItem(R.id.doneEditting);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(again).getString(ActivitySearchFilter.GENERE_ITEM_MOVIE, "").contains("Comedy"));

        ActivitySearchFilter third = Robolectric.buildActivity(ActivitySearchFilter.class).setup().get();
        third.switchMovies.setChecked(false);
        shadowOf(third).clickMenuItem(R.id.doneEditting);
        // A fourth instance must read the switch back as off, so turning it off is kept as well.
        assertFalse(Robolectric.buildActivity(ActivitySearchFilter.class).setup().get().switchMovies.isChecked());
    }

    @Test
    public void filterWithoutNetworkShowsErrorAndReloadFetchesAgain() throws Exception {
        // offline from the start: the failures come before the menu is first prepared
        StandInServer.unreachable();
        ActivitySearchFilter offline = Robolectric.buildActivity(ActivitySearchFilter.class).setup().get();
        // menu stays null until the options menu is first prepared, so the wait checks that before
        // reading the reload item.
        waitFor(() -> offline.menu != null && offline.menu.findItem(R.id.reload).isVisible());

        // This second instance covers failures that arrive after the screen has started, and the
        // same error text and reload item must appear.
        ActivitySearchFilter filter = StandInServer.startThenLoseNetwork(ActivitySearchFilter.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySearchFilter.class));
        waitFor(() -> filter.menu.findItem(R.id.reload).isVisible());
        assertNotNull(Views.text(filter.findViewById(android.R.id.content), "Network Error, Check Internet Connection."));
        StandInServer.start();
        shadowOf(filter).clickMenuItem(R.id.reload);
        // After the server is back, reload must fill the movie tags and hide the reload item
        // again.
        waitFor(() -> filter.tagFlowLayoutMovies.getChildCount() == 19 && !filter.menu.findItem(R.id.reload).isVisible());
    }
}
