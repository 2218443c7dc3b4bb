package io.codetail.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Replacement for CircularReveal 1.x's SupportAnimator (not served here): a circular reveal that
 * hands on to the platform's animator; reverse() gives the reveal the other way round.
 */
public class SupportAnimator {
    private final Animator animator;
    private final View view;
    private final int centerX, centerY;
    private final float startRadius, endRadius;

    SupportAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        // This stub always uses the platform's circular reveal, which exists only from API 21 on.
        // CircularReveal draws its own reveal on older versions.
        animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public SupportAnimator reverse() {
        SupportAnimator reversed = new SupportAnimator(view, centerX, centerY, endRadius, startRadius);
        reversed.animator.setDuration(animator.getDuration());
        reversed.animator.setInterpolator(animator.getInterpolator());
        return reversed;
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void start() {
        animator.start();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
