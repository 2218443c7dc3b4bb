/*
 * Reaches the trailer list as a user would, from a details screen's watch button. It checks the
 * rows, the share text, the watch-list save, the download dialog with pause, resume, cancel and
 * failure, and the go-to-top button. The settings test reuses openTrailers. sheetOf taps a row and
 * returns the decor view of the sheet dialog that opens, where actions are found by their text.
 * The download tests toggle hold on the server around their clicks so the button's Pause and
 * Resume states can be seen.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovies;
import info.androidhive.slidingmenu.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class YoutubeVidPlayerActivityTest {
    /**
     * Set by openMovieTrailers so later checks can compare videos, shared text and saved rows with
     * the opened movie.
     */
    ImageItem movie;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    /** Opens the trailer list as the details screen's watch button does. */
    static YoutubeVidPlayerActivity openTrailers(Object item, String type) throws Exception {
        ItemDetailsActivity details = ItemDetailsActivityTest.open(item, type);
        waitFor(() -> details.btnWatchVideos.getVisibility() == View.VISIBLE);
        details.btnWatchVideos.performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // Robolectric only records the started intent, so the trailer screen is built from it
        // here.
        YoutubeVidPlayerActivity activity = Robolectric.buildActivity(YoutubeVidPlayerActivity.class, intent).setup().get();
        // Waits until each adapter item has a child view, so callers can tap any row by position.
        waitFor(() -> activity.recyclerView.getChildCount() == activity.recyclerView.getAdapter().getItemCount());
        return activity;
    }

    private YoutubeVidPlayerActivity openMovieTrailers() throws Exception {
        movie = ItemDetailsActivityTest.movie(null);
        return openTrailers(movie, "Movies");
    }

    private static View sheetOf(YoutubeVidPlayerActivity activity, int row) {
        Views.tap(activity.recyclerView, row);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void listShowsARowPerVideoOfAMovieOrShow() throws Exception {
        YoutubeVidPlayerActivity activity = openMovieTrailers();
        assertEquals(activity.videoItemArrayList.size(), activity.recyclerView.getAdapter().getItemCount());
        // A movie's first video key must contain the movie id; the TV show's single video key must
        // start with tv.
        assertTrue(activity.videoItemArrayList.get(0).getKey().contains(movie.getId()));
        YouTubeThumbnailView thumbnail = activity.recyclerView.getChildAt(0).findViewById(R.id.youtube_thumbnail);
        waitFor(() -> thumbnail.getVisibility() == View.VISIBLE);
        assertNotNull(thumbnail.getDrawable());

        YoutubeVidPlayerActivity tvActivity = openTrailers(ItemDetailsActivityTest.show(), "TvShows");
        assertEquals(1, tvActivity.recyclerView.getAdapter().getItemCount());
        assertTrue(tvActivity.videoItemArrayList.get(0).getKey().startsWith("tv"));
    }

    @Test
    public void shareSendsTheOverviewAndTheYoutubeLink() throws Exception {
        YoutubeVidPlayerActivity activity = openMovieTrailers();
        Views.tapText(sheetOf(activity, 0), "Share");
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The shared text is the overview, a newline, then the YouTube watch link for the first
        // row's key. The chooser is read from the application's shadow, where this start is
        // recorded.
        assertEquals(movie.getOverview() + "\nhttps://www.youtube.com/watch?v=" + activity.videoItemArrayList.get(0).getKey(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addToWatchListSavesOnceThenSaysItExists() throws Exception {
        YoutubeVidPlayerActivity activity = openMovieTrailers();
        Views.tapText(sheetOf(activity, 0), "Add to watch list");
        assertEquals(1, VideoItemMovies.count(VideoItemMovies.class));
        assertEquals(movie.getTitle(), VideoItemMovies.listAll(VideoItemMovies.class).get(0).getTitleForMovie());
        // A second add must keep one saved row and show the already-exists message, which is
        // compared exactly, including its double space.
        Views.tapText(sheetOf(activity, 0), "Add to watch list");
        assertEquals(1, VideoItemMovies.count(VideoItemMovies.class));
        assertEquals("Already Exists in watch  list !!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    private Dialog downloadDialog(YoutubeVidPlayerActivity activity) {
        Views.tapText(sheetOf(activity, 0), "Download");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadFetchesTheStreamPausesResumesAndCompletes() throws Exception {
        YoutubeVidPlayerActivity activity = openMovieTrailers();
        Dialog dialog = downloadDialog(activity);
        Button start = dialog.findViewById(R.id.btnStartDownloading);
        // hold(true) is set before the click so the transfer is still under way when the label
        // turns to Pause.
        StandInServer.start().hold(true);
        start.performClick();
        waitFor(() -> "Pause".equals(start.getText().toString()));
        // This click pauses the download and the next line lifts the hold. The label should then
        // read Resume, and one more click lets the download finish and close the dialog.
        start.performClick();
        StandInServer.start().hold(false);
        waitFor(() -> "Resume".equals(start.getText().toString()));
        start.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("Download completed", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The file name is the title, a space, the video name and .mp4, with every space then
        // turned into an underscore. For example, "Big Night" with "Trailer 1" gives
        // Big_Night_Trailer_1.mp4.
        File file = new File(Utils.getRootDirPath(activity), (movie.getTitle() + " " + activity.videoItemArrayList.get(0).getName() + ".mp4").replaceAll(" ", "_"));
        // 256 × 1024 bytes is 0.25 MB, which the progress text shows as both the done and total
        // amounts.
        assertEquals(256 * 1024, file.length());
        assertEquals("0.25Mb/0.25Mb", ((TextView) dialog.findViewById(R.id.textViewProgress)).getText().toString());
    }

    @Test
    public void cancelStopsTheDownloadAndAFailingUrlShowsTheError() throws Exception {
        YoutubeVidPlayerActivity activity = openMovieTrailers();
        Dialog dialog = downloadDialog(activity);
        Button start = dialog.findViewById(R.id.btnStartDownloading);
        StandInServer.start().hold(true);
        start.performClick();
        waitFor(() -> "Pause".equals(start.getText().toString()));
        // Cancel must return the button to Start and leave the dialog open for another try.
        dialog.findViewById(R.id.btnCancelDownloading).performClick();
        StandInServer.start().hold(false);
        waitFor(() -> "Start".equals(start.getText().toString()));
        assertTrue(dialog.isShowing());

        // With the server unreachable, a new start must close the dialog and show the error dialog
        // instead.
        StandInServer.unreachable();
        start.performClick();
        waitFor(() -> !dialog.isShowing());
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, error.getAlerType());
        assertEquals("Some error occurred", error.getContentText());
    }

    @Test
    public void goToTopScrollsTheTrailerListBack() throws Exception {
        YoutubeVidPlayerActivity activity = openMovieTrailers();
        // The button is already visible once the list opens; after the click, the first visible
        // row must be 0.
        assertEquals(View.VISIBLE, activity.btnGoTopMovies.getVisibility());
        activity.btnGoTopMovies.performClick();
        // Butter Knife takes the next click only once its posted re-enable has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) activity.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
