/*
 * Robolectric tests for the trailer player. Each test opens a movie's trailer list through
 * YoutubeVidPlayerActivityTest.openTrailers, taps the first row, and picks Preview on the sheet
 * that pops up. It then builds YoutubeVidWatchActivity from the intent that the list screen
 * started. The tests check that the cued video is the tapped row and that playback time advances
 * with the main looper's clock. They also check that going back writes a VideoItemMovHist row, and
 * that the next preview resumes from the position stored there.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.model.VideoItem;
import info.androidhive.slidingmenu.model_sugar_tables.VideoItemMovHist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class YoutubeVidWatchActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    /** Taps the first trailer of the list and its sheet's Preview, and starts the player. */
    static YoutubeVidWatchActivity preview(YoutubeVidPlayerActivity trailers) {
        Views.tap(trailers.recyclerView, 0);
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview");
        // Pops the intent that Preview started, so the player gets the chosen trailer's extras.
        Intent intent = shadowOf(trailers).getNextStartedActivity();
        // setup() drives the activity through create, start and resume before the wait below.
        YoutubeVidWatchActivity player = Robolectric.buildActivity(YoutubeVidWatchActivity.class, intent).setup().get();
        // Returns only once the player exists and reports a position above zero, so callers can
        // read youTubePlayer straight away.
        waitFor(() -> player.youTubePlayer != null && player.youTubePlayer.getCurrentTimeMillis() > 0);
        return player;
    }

    @Test
    public void previewCuesTheTappedTrailerAndPlaysIt() throws Exception {
        YoutubeVidPlayerActivity trailers = YoutubeVidPlayerActivityTest.openTrailers(ItemDetailsActivityTest.movie(null), "Movies");
        VideoItem tapped = trailers.videoItemArrayList.get(0);
        YoutubeVidWatchActivity player = preview(trailers);
        assertEquals(tapped.getKey(), player.videoItem.getKey());
        int before = player.youTubePlayer.getCurrentTimeMillis();
        // idleFor moves the main looper's clock two seconds ahead, so a playing video must report
        // at least 2000 ms more than before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player.youTubePlayer.getCurrentTimeMillis() >= before + 2000);
    }

    @Test
    public void backStoresThePositionAndTheNextPreviewResumesThere() throws Exception {
        YoutubeVidPlayerActivity trailers = YoutubeVidPlayerActivityTest.openTrailers(ItemDetailsActivityTest.movie(null), "Movies");
        YoutubeVidWatchActivity player = preview(trailers);
        // Ten seconds of play, so the stored position should be at least 10000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        player.onBackPressed();
        // The test reads the first history row as the one this back press wrote.
        VideoItemMovHist history = VideoItemMovHist.listAll(VideoItemMovHist.class).get(0);
        assertEquals(trailers.videoItemArrayList.get(0).getId(), history.getVideoId());
        // The position is kept as a string in the row, hence the parse.
        int saved = Integer.parseInt(history.getSeekTo());
        assertTrue(saved >= 10000);

        YoutubeVidWatchActivity again = preview(trailers);
        // A second preview of the same trailer must start no earlier than the stored position.
        assertTrue(again.youTubePlayer.getCurrentTimeMillis() >= saved);
    }

    @Test
    public void backBeforeThePlayerIsReadyAndAfterTurningTheScreen() throws Exception {
        YoutubeVidPlayerActivity trailers = YoutubeVidPlayerActivityTest.openTrailers(ItemDetailsActivityTest.movie(null), "Movies");
        Views.tap(trailers.recyclerView, 0);
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview");
        // Only create() runs, with no start or resume, so back is pressed before the player is up,
        // and no history row may be written.
        Robolectric.buildActivity(YoutubeVidWatchActivity.class, shadowOf(trailers).getNextStartedActivity()).create().get().onBackPressed();
        assertTrue(VideoItemMovHist.listAll(VideoItemMovHist.class).isEmpty());

        Views.tap(trailers.recyclerView, 0);
        Views.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Preview");
        YoutubeVidWatchActivity player = Robolectric.buildActivity(YoutubeVidWatchActivity.class,
                shadowOf(trailers).getNextStartedActivity()).setup().recreate().get();
        waitFor(() -> player.youTubePlayer != null && player.youTubePlayer.getCurrentTimeMillis() > 0);
        player.onBackPressed();
        // After the turn, back still records the tapped trailer's id.
        assertEquals(trailers.videoItemArrayList.get(0).getId(), VideoItemMovHist.listAll(VideoItemMovHist.class).get(0).getVideoId());
    }
}
