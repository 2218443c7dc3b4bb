/*
 * Connects the player-list activity's recycler, swipe-refresh layout and go-to-top image to views
 * found in a root view. Taps on that image go to the activity's btnGoTop handler through a
 * debouncing listener. The tapped view is kept in a field so that unbind can detach its listener
 * after it nulls the activity's fields.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;

public class YoutubeVidPlayerActivity_ViewBinding implements Unbinder {
  private YoutubeVidPlayerActivity target;

  private View view2131755446;

  @UiThread
  public YoutubeVidPlayerActivity_ViewBinding(YoutubeVidPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeVidPlayerActivity_ViewBinding(final YoutubeVidPlayerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is fetched untyped first because it serves both as the field and as the click
    // source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewGoToTop, "field 'btnGoTopMovies' and method 'btnGoTop'");
    target.btnGoTopMovies = Utils.castView(view, R.id.imageViewGoToTop, "field 'btnGoTopMovies'", ImageView.class);
    view2131755446 = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so a
    // double tap does not run btnGoTop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGoTop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeVidPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.btnGoTopMovies = null;

    // The anonymous listener captures target, so removing it drops the view's link back to the
    // activity.
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
  }
}
