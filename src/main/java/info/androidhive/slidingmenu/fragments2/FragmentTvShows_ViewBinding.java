/*
 * Connects FragmentTvShows to its layout: the constructor looks up five views by id in the given
 * root and stores them in the fragment's fields, and unbind sets those fields back to null. Each
 * lookup throws an exception naming the field if the view is missing or has another type.
 */
package info.androidhive.slidingmenu.fragments2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class FragmentTvShows_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private FragmentTvShows target;

  @UiThread
  public FragmentTvShows_ViewBinding(FragmentTvShows target, View source) {
    this.target = target;

    target.itemPickerTvShows = Utils.findRequiredViewAsType(source, R.id.DiscreteScrollView, "field 'itemPickerTvShows'", DiscreteScrollView.class);
    target.lvTvShows = Utils.findRequiredViewAsType(source, R.id.lvSections, "field 'lvTvShows'", ListView.class);
    target.swipeRefreshLayoutTvShows = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayoutTvShows'", SwipeRefreshLayout.class);
    target.progressSpinKitView = Utils.findRequiredViewAsType(source, R.id.SpinKitView, "field 'progressSpinKitView'", SpinKitView.class);
    target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.imageViewGoToTop, "field 'ivGoTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTvShows target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPickerTvShows = null;
    target.lvTvShows = null;
    target.swipeRefreshLayoutTvShows = null;
    target.progressSpinKitView = null;
    target.ivGoTop = null;
  }
}
