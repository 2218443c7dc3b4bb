/*
 * Shows dialogs from a stored Context: a SweetAlertDialog message whose style comes from the type
 * argument, and a progress spinner from the spinkit layout. The spinner dialog is returned so the
 * caller can dismiss it once work ends.
 */
package info.androidhive.slidingmenu.sweet_alert;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;

public class SweetAlertDlg {

    Context context;

    public SweetAlertDlg(Context context) {
        this.context = context;
    }

    public void show(String title, String content, int type) {

        SweetAlertDialog pDialog = new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(content);
        pDialog.show();
    }

    public AlertDialog showSpinKitDialogProgress() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.spinkit_view, null));
        AlertDialog dialog = builder.create();
        // Transparent window background lets only the inflated spinner show, without the default
        // dialog frame.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Outside taps are ignored, but the back key still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (!dialog.isShowing())
            dialog.show();
        return dialog;

    }


}
