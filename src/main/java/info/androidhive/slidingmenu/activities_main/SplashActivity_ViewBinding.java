/*
 * Finds the splash image, progress view and retry button in the activity's view tree, stores them
 * in its fields and sends retry taps to the activity's btnRetry method; unbind clears all of it
 * once, and a second call throws.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept apart from the field so unbind can still detach the listener after nulling
   * target.btnRetry.
   */
  private View viewBtnRetry;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'iv'", ImageView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'spinKitView'", SpinKitView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'btnRetry'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", ImageView.class);
    viewBtnRetry = view;
    // The debouncing listener drops clicks until the main thread re-enables it, so a quick double
    // tap calls btnRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetry(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.spinKitView = null;
    target.btnRetry = null;

    // Detaching the listener keeps a late tap from calling into the released activity.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
