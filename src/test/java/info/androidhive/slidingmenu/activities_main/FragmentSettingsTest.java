/*
 * Drives the settings screen opened from the drawer and checks that its choices change other
 * screens. A sort choice is picked from the first row's dialog and the second row is clicked. A
 * movie section list must then show vote averages that never rise from one row to the next. A
 * trailer preview must finish itself once the player's video length has passed on the main looper
 * clock.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubePlayerView;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.fragments2.FragmentSettings;
import info.androidhive.slidingmenu.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FragmentSettingsTest {

    @Test
    public void sortOrderAndReplaySettingsReachTheListsAndThePlayer() throws Exception {
        StandInServer.start();
        CustomContainerActivity activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        // Drawer position 11 opens FragmentSettings; its list has to show both rows before a child
        // view can be clicked.
        ListView settings = ((FragmentSettings) Views.openFromDrawer(activity, 11)).getView().findViewById(android.R.id.list);
        waitFor(() -> settings.getChildCount() == 2);

        settings.performItemClick(settings.getChildAt(0), 0, 0);
        AlertDialog sortChoices = ShadowAlertDialog.getLatestAlertDialog();
        // Picks position 2 of the sort dialog's list; the check below expects this choice to order
        // rows by descending vote average.
        sortChoices.getListView().performItemClick(null, 2, 2);
        // the choice closes the dialog through a runnable posted to its window, which Robolectric
        // never runs; closing it here hands the choice to the preference as that runnable would
        sortChoices.dismiss();
        // Idling the main looper runs what the two clicks posted before the other screens read the
        // settings.
        settings.performItemClick(settings.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        ViewAllActivity viewAll = ViewAllActivityTest.open("1", "Action");
        ViewAllActivityTest.rowsAfterLoad(viewAll);
        // Starting at 1 compares each row with the row above it. For example, 8.1, 7.4, 7.4
        // passes, but 7.0 followed by 7.4 fails.
        for (int i = 1; i < viewAll.lvViewAll.getAdapter().getCount(); i++) {
            assertTrue(Double.parseDouble(((ImageItem) viewAll.lvViewAll.getItemAtPosition(i)).getVote_average())
                    <= Double.parseDouble(((ImageItem) viewAll.lvViewAll.getItemAtPosition(i - 1)).getVote_average()));
        }

        YoutubeVidWatchActivity player = YoutubeVidWatchActivityTest.preview(
                YoutubeVidPlayerActivityTest.openTrailers(ItemDetailsActivityTest.movie(null), "Movies"));
        assertFalse(player.isFinishing());
        // Moves the main looper clock forward by one full video length so delayed tasks due by
        // then run; the preview is expected to have closed by that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayerView.VIDEO_LENGTH_MILLIS));
        assertTrue(player.isFinishing());
    }
}
