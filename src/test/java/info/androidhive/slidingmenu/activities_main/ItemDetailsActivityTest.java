/*
 * Opens the details screen for a movie or TV show and checks each of its parts. These are the
 * header fields, genre tags, cast and crew rows with their sheet actions, similar items, the
 * trailer button, the favourite button, the image stack actions and recovery after a network
 * failure. Each test starts StandInServer in setUp and fetches a real item through RetroClient or
 * RetroClientTvShows. Gson writes the item into the intent the screen reads, and the test waits
 * with waitFor for the asynchronous loads before asserting. The static open, movie and show
 * helpers are reused by the settings and trailer tests to reach these screens.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahmed.MovieTrailers.R;
import com.github.kimkevin.cachepot.CachePot;
import com.google.gson.Gson;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.Main3Activity;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model.ImageItemTvShow;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.PeopleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ItemDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    /**
     * Any object Gson can serialise can go under ITEM_CLICKED, so one helper serves movies and
     * shows. The type string ("Movies" or "TvShows" here) goes under TypeForActvityDetails.
     */
    static ItemDetailsActivity open(Object item, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class)
                .putExtra("ITEM_CLICKED", new Gson().toJson(item)).putExtra("TypeForActvityDetails", type);
        return StandInServer.startBeforeAnswers(ItemDetailsActivity.class, intent);
    }

    /** The movie with this title, or the most popular one for null. */
    static ImageItem movie(String title) throws Exception {
        // Null takes the first entry of the popular list, and a title takes the first hit of a
        // page-1 search. get(0) throws if the search returns no results.
        if (title == null) return RetroClient.getApiService().getPopular().execute().body().getImageItems().get(0);
        return RetroClient.getApiService().searchForMovieNormal(title, "1").execute().body().getImageItems().get(0);
    }

    static ImageItemTvShow show() throws Exception {
        // The first show of the popular TV list, used wherever a test needs a show.
        return RetroClientTvShows.getApiService().getTvPopular().execute().body().getImageItemTvShows().get(0);
    }

    @Test
    public void movieAndShowShowTheirDetailsAndGenreTags() throws Exception {
        ImageItem movie = movie(null);
        ItemDetailsActivity activity = open(movie, "Movies");
        // Values are compared as strings, so the model's vote count and release date must match
        // the screen text exactly.
        assertEquals(movie.getOriginal_title(), activity.collapsingToolbarLayout.getTitle().toString());
        assertEquals(movie.getOverview(), activity.tvDesc.getText().toString());
        assertEquals(movie.getVote_count(), activity.tvVoteCount.getText().toString());
        assertEquals(movie.getRelease_date(), activity.tvReleaseDate.getText().toString());
        // Genre tags are added after the screen opens, so the test waits for one tag per genre id
        // before it looks for the Action tag.
        waitFor(() -> activity.tagFlowLayout.getChildCount() == movie.getGenre_ids().size());
        assertNotNull(Views.text(activity.tagFlowLayout, "Action"));

        ImageItemTvShow show = show();
        ItemDetailsActivity tvActivity = open(show, "TvShows");
        assertEquals(show.getOriginal_name(), tvActivity.collapsingToolbarLayout.getTitle().toString());
        assertEquals(show.getFirst_air_date(), tvActivity.tvReleaseDate.getText().toString());
        waitFor(() -> tvActivity.tagFlowLayout.getChildCount() == show.getGenre_ids().size());
    }

    @Test
    public void castRowShowsCastAndDirectorAndItsSheetPreviewsAndFavours() throws Exception {
        ItemDetailsActivity activity = open(movie(null), "Movies");
        // Cast and crew adapters are set asynchronously and both must exist before their counts
        // are read. The test expects 4 cast members and 1 crew member.
        waitFor(() -> activity.multiSnapRecycler.getAdapter() != null && activity.multiSnapRecyclerCrewItems.getAdapter() != null);
        assertEquals(4, activity.multiSnapRecycler.getAdapter().getItemCount());
        assertEquals(1, activity.multiSnapRecyclerCrewItems.getAdapter().getItemCount());
        // the director's photo comes from the stand-in, not the error drawable
        waitFor(() -> activity.multiSnapRecyclerCrewItems.getChildCount() > 0);
        android.widget.ImageView director = activity.multiSnapRecyclerCrewItems.getChildAt(0).findViewById(R.id.ivCrew);
        // Glide sets the bitmap later, so the wait ends only when the crew image view holds a
        // GlideBitmapDrawable.
        waitFor(() -> director.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);

        // Tapping the first cast card opens a sheet whose actions are found by text in the latest
        // dialog. Adding and then deleting should take the saved PeopleItem count from 1 back to
        // 0.
        Views.tap(activity.multiSnapRecycler, 0);
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to favourites");
        assertEquals(1, PeopleItem.count(PeopleItem.class));
        assertNotNull(Views.text(activity.findViewById(android.R.id.content), "Saved Success"));
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete from favourites");
        assertEquals(0, PeopleItem.count(PeopleItem.class));

        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview");
        Intent person = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), person.getComponent().getClassName());
        // The person reaches the next screen as JSON, so the check searches that string for the
        // first cast member's character field.
        assertTrue(person.getStringExtra("PERSON_ITEM_CLICKED ").contains("\"character\":\"Role 1\""));
    }

    @Test
    public void similarItemsOpenTheirDetailsOrNoSimilarTextShows() throws Exception {
        ItemDetailsActivity activity = open(movie(null), "Movies");
        // Tapping the centre of the similar-items scroller must start another details screen with
        // the same type.
        Views.tapCentre(activity.discreteScrollView);
        Intent similar = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), similar.getComponent().getClassName());
        assertEquals("Movies", similar.getStringExtra("TypeForActvityDetails"));

        // A movie for which the test expects the similar-items answer to be empty, so the
        // no-similar text becomes visible.
        ItemDetailsActivity lonely = open(movie("Savage Lantern II"), "Movies");
        waitFor(() -> lonely.tvNoSimilarVideosFound.getVisibility() == View.VISIBLE);
        assertEquals("Sorry, no similar movies found", lonely.tvNoSimilarVideosFound.getText().toString());
    }

    @Test
    public void watchButtonsOpenTheTrailerListOrNoTrailersTextShows() throws Exception {
        ImageItem movie = movie(null);
        ItemDetailsActivity activity = open(movie, "Movies");
        waitFor(() -> activity.btnWatchVideos.getVisibility() == View.VISIBLE);
        activity.btnWatchVideos.performClick();
        Intent trailers = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeVidPlayerActivity.class.getName(), trailers.getComponent().getClassName());
        // The trailer list travels through CachePot rather than the intent, so it is popped here.
        // The first video key is expected to contain the movie id.
        ArrayList<VideoItem> videos = CachePot.getInstance().pop(ArrayList.class);
        assertTrue(videos.get(0).getKey().contains(movie.getId()));

        // A movie for which the test expects no trailers, so the no-trailers text shows and the
        // watch button stays hidden.
        ItemDetailsActivity noTrailers = open(movie("Hidden Mirror"), "Movies");
        waitFor(() -> noTrailers.tvNoTrailers.getVisibility() == View.VISIBLE);
        assertTrue(noTrailers.btnWatchVideos.getVisibility() != View.VISIBLE);
    }

    @Test
    public void favouriteButtonAddsThenRemovesTheItem() throws Exception {
        ItemDetailsActivity activity = open(show(), "TvShows");
        // Kept so the icon change can be checked. assertNotSame compares identity, so any new
        // drawable instance passes.
        android.graphics.drawable.Drawable before = activity.flexible_example_fab.getDrawable();
        activity.flexible_example_fab.performClick();
        // Show favourites are counted in the Sugar table class of the same simple name as the
        // model class, hence the fully qualified name.
        assertEquals(1, info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class));
        assertNotSame(before, activity.flexible_example_fab.getDrawable());
        activity.flexible_example_fab.performClick();
        assertEquals(0, info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.count(info.androidhive.slidingmenu.model_sugar_tables.ImageItemTvShow.class));
    }

    @Test
    public void imageStackCardsShareSaveAndSetWallpaper() throws Exception {
        // The wallpaper permission is granted before the screen opens; the last wait accepts
        // either of the two toasts the action may show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);

        ItemDetailsActivity activity = open(movie(null), "Movies");
        waitFor(() -> activity.rlForAddingCoverFlow.getChildCount() > 0);
        View stack = activity.rlForAddingCoverFlow.getChildAt(0);
        // fabNext and fabPrev each open the action sheet, and the test uses them in turn to reach
        // Share, Save and Set as wallpaper on one stack.
        stack.findViewById(R.id.fabNext).performClick();
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share");
        // The chooser starts asynchronously, so the test waits for it and then checks that the
        // wrapped send intent carries an EXTRA_STREAM.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        stack.findViewById(R.id.fabPrev).performClick();
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save");
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Saving reports "Saved at " and a path in a toast; the wait ends when that toast appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Saved at "));
        assertTrue(pictures.listFiles().length >= 2);

        stack.findViewById(R.id.fabNext).performClick();
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Set as wallpaper");
        waitFor(() -> "Set As WallPaper".equals(ShadowToast.getTextOfLatestToast()) || "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreachableServerShowsErrorAndReloadFetchesAgain() throws Exception {
        ImageItem movie = movie(null);
        // The movie is fetched while the server still answers, so only the screen's own requests
        // fail.
        StandInServer.unreachable();
        ItemDetailsActivity activity = open(movie, "Movies");
        waitFor(() -> activity.ivRelaod.getVisibility() == View.VISIBLE);
        assertNotNull(Views.text(activity.findViewById(android.R.id.content), "Network Error, Check Internet Connection."));

        // After the server is back, reload must rebuild the cast row and hide the reload icon
        // again.
        StandInServer.start();
        activity.ivRelaod.performClick();
        waitFor(() -> activity.multiSnapRecycler.getAdapter() != null);
        waitFor(() -> activity.ivRelaod.getVisibility() != View.VISIBLE);
    }
}
