/*
 * Checks the Downloads screen, opened as drawer entry 6 of CustomContainerActivity. With no files,
 * it shows the empty text. Once .mp4 files sit in the folder given by Utils.getRootDirPath, they
 * are listed, and a row's button starts a video viewer. The activity is built a second time after
 * the files are written, so that build reads the folder with them present.
 */
package info.androidhive.slidingmenu.fragments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.Views;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FragmentDownloadTest {

    /** Opens Downloads from the drawer. */
    public static CustomContainerActivity openDownloads() throws Exception {
        // Each call starts the server and builds a new main activity.
        StandInServer.start();
        CustomContainerActivity activity = Robolectric.buildActivity(CustomContainerActivity.class).setup().get();
        assertTrue(Views.openFromDrawer(activity, 6) instanceof FragmentDownload);
        // Idling runs posted work, so the fragment's views and list are in place before the caller
        // reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void downloadedVideosAreListedByNameAndPlayOrTheEmptyTextShows() throws Exception {
        CustomContainerActivity empty = openDownloads();
        TextView emptyText = empty.findViewById(R.id.tvEmptyView);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals("No downloaded videos yet", emptyText.getText().toString());

        File folder = new File(Utils.getRootDirPath(RuntimeEnvironment.getApplication()));
        // mkdirs creates the folder in case a fresh run has none yet.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "Golden_Orchard_Trailer.mp4"))) {
            // The 1 KB of zero bytes is never inspected; only the file's name and extension
            // matter.
            out.write(new byte[1024]);
        }
        // notes.txt is not a video and must stay out of the list.
        new File(folder, "notes.txt").createNewFile();
        // a name that a URI can't hold as it is
        new File(folder, "100% Wolf.mp4").createNewFile();
        CustomContainerActivity activity = openDownloads();
        ListView list = activity.findViewById(R.id.list_view);
        // Only the two .mp4 files may be counted.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The test accepts either row order, so the second row is tried when the first does not
        // show the trailer.
        if (Views.text(row, "Golden Orchard Trailer") == null) row = list.getAdapter().getView(1, null, list);
        // Underscores in the file name show as spaces in the row.
        assertNotNull(Views.text(row, "Golden Orchard Trailer"));
        row.findViewById(R.id.fab).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The play intent must be a VIEW action typed as MP4 video.
        assertEquals("video/mp4", play.getType());
    }
}
