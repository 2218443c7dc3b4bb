/*
 * Finds the frame container and toolbar in the activity's view tree, stores them in its fields and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view;
 * unbind nulls target first, so a second call throws.
 */
package info.androidhive.slidingmenu.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;

public class CustomContainerActivity_ViewBinding implements Unbinder {
  private CustomContainerActivity target;

  @UiThread
  public CustomContainerActivity_ViewBinding(CustomContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomContainerActivity_ViewBinding(CustomContainerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the quoted field name in the
    // message.
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'fragment_container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;
    target.toolbar = null;
  }
}
