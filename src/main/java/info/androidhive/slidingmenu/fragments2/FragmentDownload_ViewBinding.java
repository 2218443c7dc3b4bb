/*
 * Binds FragmentDownload's annotated fields to views in a given root. The constructor finds each
 * view by id, casts it to the field's type and assigns it, and throws if a view is absent. It also
 * attaches a debounced click listener that forwards to imageViewGoToTop. unbind nulls every bound
 * field and removes that listener, and may be called only once.
 */
package info.androidhive.slidingmenu.fragments2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;

public class FragmentDownload_ViewBinding implements Unbinder {
  private FragmentDownload target;

  /**
   * Holds the go-to-top view so unbind can detach its click listener.
   */
  private View view2131755446;

  @UiThread
  public FragmentDownload_ViewBinding(final FragmentDownload target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.imageViewGoToTop, "field 'goToTopOfListView' and method 'imageViewGoToTop'");
    target.goToTopOfListView = Utils.castView(view, R.id.imageViewGoToTop, "field 'goToTopOfListView'", ImageView.class);
    view2131755446 = view;
    // The debouncing listener drops rapid repeat taps instead of forwarding each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewGoToTop(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDownload target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.swipeRefreshLayout = null;
    target.videoView = null;
    target.goToTopOfListView = null;
    target.textView = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
  }
}
