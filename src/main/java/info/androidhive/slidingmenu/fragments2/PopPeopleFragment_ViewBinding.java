/*
 * Fills the four view fields of PopPeopleFragment from its inflated layout and clears them again.
 * The constructor looks up each view by id, and unbind may run only once.
 */
package info.androidhive.slidingmenu.fragments2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;

public class PopPeopleFragment_ViewBinding implements Unbinder {
  private PopPeopleFragment target;

  @UiThread
  public PopPeopleFragment_ViewBinding(PopPeopleFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.gridViewPeoples = Utils.findRequiredViewAsType(source, R.id.gridViewPeoples, "field 'gridViewPeoples'", GridView.class);
    target.swipeRefreshLayoutPeoples = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutPeoples, "field 'swipeRefreshLayoutPeoples'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.SpinKitView, "field 'progress'");
    target.btnGoTopMovies = Utils.findRequiredViewAsType(source, R.id.imageViewGoToTop, "field 'btnGoTopMovies'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopPeopleFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewPeoples = null;
    target.swipeRefreshLayoutPeoples = null;
    target.progress = null;
    target.btnGoTopMovies = null;
  }
}
