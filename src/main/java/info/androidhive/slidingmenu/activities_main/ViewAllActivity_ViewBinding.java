/*
 * Binds the view-all screen's list, swipe-refresh container, spinner, toolbar and three image
 * buttons to a ViewAllActivity. Clicks on the left, right and go-top images are forwarded to the
 * activity's matching handler methods. The constructor stores the bound views on the activity.
 * Local references to the clickable views let unbind remove their listeners after clearing the
 * activity's fields.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ViewAllActivity_ViewBinding implements Unbinder {
  private ViewAllActivity target;

  /**
   * Kept so unbind can remove this view's listener once the activity field ivLeft has been nulled;
   * the next two fields do the same for ivRight and ivGoTopMovies.
   */
  private View ivLeftView;

  private View ivRightView;

  private View ivGoTopMoviesView;

  @UiThread
  public ViewAllActivity_ViewBinding(ViewAllActivity target) {
    // The decor view contains the layout only after setContentView, so this constructor must be
    // called after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllActivity_ViewBinding(final ViewAllActivity target, View source) {
    this.target = target;

    View view;
    target.lvViewAll = Utils.findRequiredViewAsType(source, R.id.lvViewAll, "field 'lvViewAll'", ListView.class);
    target.swipeRefreshLayoutViewAll = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutViewAll, "field 'swipeRefreshLayoutViewAll'", SwipeRefreshLayout.class);
    target.progressSpinKitView = Utils.findRequiredViewAsType(source, R.id.progressSpinKitView, "field 'progressSpinKitView'", SpinKitView.class);
    // findRequiredView throws when ivLeft is missing, and castView throws when it is not an
    // ImageView, so a layout change fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'imageViewLeftClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewLeftClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'imageViewRightClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewRightClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The toolbar is bound between the clickable images, but with no listener; only ivLeft,
    // ivRight and ivGoTopMovies forward clicks.
    view = Utils.findRequiredView(source, R.id.ivGoTopMovies, "field 'ivGoTopMovies' and method 'ivGoTopMoviesClicked'");
    target.ivGoTopMovies = Utils.castView(view, R.id.ivGoTopMovies, "field 'ivGoTopMovies'", ImageView.class);
    ivGoTopMoviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivGoTopMoviesClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllActivity target = this.target;
    // The first unbind nulls target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvViewAll = null;
    target.swipeRefreshLayoutViewAll = null;
    target.progressSpinKitView = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.toolbar = null;
    target.ivGoTopMovies = null;

    // Clearing the listeners drops the activity reference captured by each anonymous listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivGoTopMoviesView.setOnClickListener(null);
    ivGoTopMoviesView = null;
  }
}
