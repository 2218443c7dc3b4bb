package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Replacement for the Sneaker library, which no registry here serves: shows a banner with the
 * title at the top of the activity, red for an error and green for a success, that goes away by
 * itself after a few seconds.
 */
public class Sneaker {
    static final long DURATION_MILLIS = 3000;

    private final Activity activity;
    private String title = "";

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title) {
        this.title = title;
        return this;
    }

    public void sneakError() {
        sneak(Color.parseColor("#D32F2F"));
    }

    public void sneakSuccess() {
        sneak(Color.parseColor("#388E3C"));
    }

    private void sneak(int color) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        final TextView banner = new TextView(activity);
        banner.setText(title);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(color);
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(24, 48, 24, 24);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(banner);
            }
        }, DURATION_MILLIS);
    }
}
