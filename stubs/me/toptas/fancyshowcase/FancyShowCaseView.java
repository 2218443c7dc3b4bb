/*
 * Dims the activity's decor view under a centred title but cuts no hole, so unlike the library the
 * focused view stays dimmed.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Replacement for FancyShowCaseView (not served here): a dimmed layer over the activity with a
 * title, showing the focused view through it; a touch closes it when closeOnTouch is set and
 * tells the dismiss listener.
 */
public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private View focusedView;
    private String title;
    private boolean closeOnTouch = true;
    private boolean enableTouchOnFocusedView;
    private int titleSize = -1;
    private int titleSizeUnit;
    private DismissListener dismissListener;

    FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void show() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        if (titleSize > 0) titleView.setTextSize(titleSizeUnit, titleSize);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any release anywhere clicks the focused view; the library forwards only touches
                // inside the focused area.
                if (enableTouchOnFocusedView && focusedView != null && event.getAction() == MotionEvent.ACTION_UP) {
                    focusedView.performClick();
                }
                if (closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
                    root.removeView(FancyShowCaseView.this);
                    // Passes the title as id; the library passes the id given to showOnce.
                    if (dismissListener != null) dismissListener.onDismiss(title);
                }
                return true;
            }
        });
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder focusOn(View focusedView) {
            view.focusedView = focusedView;
            return this;
        }

        public Builder title(String title) {
            view.title = title;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            view.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            view.enableTouchOnFocusedView = enable;
            return this;
        }

        public Builder titleSize(int size, int unit) {
            view.titleSize = size;
            view.titleSizeUnit = unit;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            view.dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return view;
        }
    }
}
