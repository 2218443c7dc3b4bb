/*
 * Hands the title, message, buttons, cancel flag and visible icon to the platform
 * AlertDialog.Builder, and build() shows that dialog and returns it.
 */
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Replacement for FancyAlertDialog (not served here): build() shows an alert dialog with the
 * title, message, icon and the two buttons, whose taps reach the listeners. Colours and the
 * animation are taken and not drawn.
 */
public class FancyAlertDialog {

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveBtnText, negativeBtnText;
        private int icon;
        private Icon visibility = Icon.Gone;
        private boolean cancellable = true;
        private FancyAlertDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveBtnText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeBtnText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            return this;
        }

        public Builder setNegativeBtnBackground(int color) {
            return this;
        }

        public Builder setAnimation(Animation animation) {
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(int icon, Icon visibility) {
            this.icon = icon;
            this.visibility = visibility;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public AlertDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setCancelable(cancellable)
                    .setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (positiveListener != null) positiveListener.OnClick();
                        }
                    })
                    .setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (negativeListener != null) negativeListener.OnClick();
                        }
                    });
            if (visibility == Icon.Visible) builder.setIcon(icon);
            return builder.show();
        }
    }
}
