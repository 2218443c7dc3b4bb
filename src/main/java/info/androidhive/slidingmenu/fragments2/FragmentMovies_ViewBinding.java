/*
 * Looks up the fragment's five bound views in the inflated layout when constructed, and sets those
 * fields back to null on unbind.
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

public class FragmentMovies_ViewBinding implements Unbinder {
  private FragmentMovies target;

  @UiThread
  public FragmentMovies_ViewBinding(FragmentMovies target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field description is
    // used in the exception message.
    target.progressSpinKitViewMovies = Utils.findRequiredViewAsType(source, R.id.SpinKitView, "field 'progressSpinKitViewMovies'", SpinKitView.class);
    target.btnGoTopMovies = Utils.findRequiredViewAsType(source, R.id.imageViewGoToTop, "field 'btnGoTopMovies'", ImageView.class);
    target.lvSections = Utils.findRequiredViewAsType(source, R.id.lvSections, "field 'lvSections'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.itemPickerMovies = Utils.findRequiredViewAsType(source, R.id.DiscreteScrollView, "field 'itemPickerMovies'", DiscreteScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMovies target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding stops holding the fragment.
    this.target = null;

    target.progressSpinKitViewMovies = null;
    target.btnGoTopMovies = null;
    target.lvSections = null;
    target.swipeRefreshLayout = null;
    target.itemPickerMovies = null;
  }
}
