/*
 * Starts the splash screen with or without the two storage permissions and checks each outcome.
 * With the server up, it saves genre names to default shared preferences, starts
 * CustomContainerActivity and finishes. With the server unreachable, or with the base URL pointed
 * at a path that fails, it shows a retry button and an error dialog, and retry moves on once the
 * server is back. With both permissions denied, it closes.
 */
package info.androidhive.slidingmenu.activities_main;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import info.androidhive.slidingmenu.StandInServer;
import info.androidhive.slidingmenu.activities.CustomContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity startSplash(boolean granted) {
        Application application = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // setup() runs the full create-start-resume cycle, so the permission check and first
        // request happen before the test reads anything.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void startStoresTvGenresAndOpensMainScreen() throws Exception {
        StandInServer.start();
        final SplashActivity splash = startSplash(true);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CustomContainerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The string stored under GENERE_IDS_EN is expected to name the Kids genre.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getString("GENERE_IDS_EN", "").contains("Kids"));
    }

    @Test
    public void unreachableServerShowsErrorAndRetryOpensMainScreen() throws Exception {
        StandInServer.unreachable();
        final SplashActivity splash = startSplash(true);
        waitFor(() -> splash.btnRetry.getVisibility() == View.VISIBLE);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
        assertEquals("No internet connection", dialog.getContentText());

        StandInServer.start();
        splash.btnRetry.performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Once retry succeeds, the button is gone rather than just invisible.
        assertEquals(View.GONE, splash.btnRetry.getVisibility());
    }

    @Test
    public void errorStatusShowsRetry() throws Exception {
        // The tmdb.base.url system property sends the API clients to a path under the server that
        // the test expects to answer with an error status.
        System.setProperty("tmdb.base.url", StandInServer.start().getBaseUrl() + "none/");
        final SplashActivity splash = startSplash(true);
        waitFor(() -> splash.btnRetry.getVisibility() == View.VISIBLE);
    }

    @Test
    public void deniedPermissionClosesSplash() throws Exception {
        final SplashActivity splash = startSplash(false);
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // Both storage permissions are asked for in one request. -1 is
        // PackageManager.PERMISSION_DENIED, so the array refuses both.
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});
        assertTrue(splash.isFinishing());
    }
}
