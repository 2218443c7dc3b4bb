package io.codetail.animation;

import android.view.View;

/**
 * Replacement for CircularReveal 1.x's ViewAnimationUtils (not served here): hands on to the
 * platform's android.view.ViewAnimationUtils.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
