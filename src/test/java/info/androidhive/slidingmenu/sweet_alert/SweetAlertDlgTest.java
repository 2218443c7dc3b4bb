/*
 * Shows a SweetAlertDlg over a bare Activity for ERROR_TYPE and then SUCCESS_TYPE. It checks the
 * latest dialog's type and the title and content text views, found by the library's layout ids.
 */
package info.androidhive.slidingmenu.sweet_alert;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SweetAlertDlgTest {

    @Test
    public void showsErrorAndSuccessDialogsWithTitleAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each show opens a new dialog, so getLatestDialog returns the one just shown. The type
        // number in the strings keeps the texts of the two rounds distinct.
        for (int type : new int[]{SweetAlertDialog.ERROR_TYPE, SweetAlertDialog.SUCCESS_TYPE}) {
            new SweetAlertDlg(activity).show("Title " + type, "Text " + type, type);
            SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(type, dialog.getAlerType());
            assertEquals("Title " + type, ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
            assertEquals("Text " + type, ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        }
    }
}
