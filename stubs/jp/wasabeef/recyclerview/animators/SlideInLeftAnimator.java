package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Replacement for recyclerview-animators 2.x's SlideInLeftAnimator (only its AndroidX versions
 * are served): added items slide in from the left with the interpolator set.
 */
public class SlideInLeftAnimator extends DefaultItemAnimator {
    private Interpolator interpolator;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setTranslationX(-view.getRootView().getWidth());
        view.animate().translationX(0).setDuration(getAddDuration()).setInterpolator(interpolator).start();
        return super.animateAdd(holder);
    }
}
