/*
 * Binds FavActivity's toolbar field to the Toolbar found under a root view and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Unbind may run
 * only once; a second call throws.
 */
package info.androidhive.slidingmenu.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;

public class FavActivity_ViewBinding implements Unbinder {
  private FavActivity target;

  @UiThread
  public FavActivity_ViewBinding(FavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavActivity_ViewBinding(FavActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.flexible_example_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
  }
}
