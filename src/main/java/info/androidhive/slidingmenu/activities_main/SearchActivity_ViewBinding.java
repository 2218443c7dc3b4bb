/*
 * Binds the search screen's views to a SearchActivity. The views are the search bar, toolbar,
 * progress spinner, result list, swipe-refresh container and a floating action menu with three
 * buttons. Each of the three buttons forwards its clicks to the activity method of the same name.
 * The view references kept here let unbind detach those listeners after clearing the activity's
 * fields. Calling unbind twice throws.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ybq.android.spinkit.SpinKitView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three fields hold the clickable buttons so unbind can clear their listeners even after
   * the activity's own fields are nulled.
   */
  private View fabNextPageView;

  private View fabPrevPageView;

  private View fabFilterSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, which only holds the layout once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'materialSearchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", SpinKitView.class);
    // The field name and the layout id differ here: the view with id rvMoviesAndTvshows is stored
    // in shimmer_recycler_view.
    target.shimmer_recycler_view = Utils.findRequiredViewAsType(source, R.id.rvMoviesAndTvshows, "field 'shimmer_recycler_view'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each button is looked up once, then cast into the activity field, remembered locally and
    // given a debouncing listener that ignores a repeat tap arriving before the previous one is
    // handled.
    view = Utils.findRequiredView(source, R.id.fabNextPage, "field 'fabNextPage' and method 'fabNextPage'");
    target.fabNextPage = Utils.castView(view, R.id.fabNextPage, "field 'fabNextPage'", FloatingActionButton.class);
    fabNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabNextPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabPrevPage, "field 'fabPrevPage' and method 'fabPrevPage'");
    target.fabPrevPage = Utils.castView(view, R.id.fabPrevPage, "field 'fabPrevPage'", FloatingActionButton.class);
    fabPrevPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabPrevPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFilterSearch, "field 'fabFilterSearch' and method 'fabFilterSearch'");
    target.fabFilterSearch = Utils.castView(view, R.id.fabFilterSearch, "field 'fabFilterSearch'", FloatingActionButton.class);
    fabFilterSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabFilterSearch(p0);
      }
    });
    // The menu container is bound as a plain field with no listener; only its three buttons route
    // clicks.
    target.floatingActionMenu = Utils.findRequiredViewAsType(source, R.id.famMenu, "field 'floatingActionMenu'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialSearchView = null;
    target.toolbar = null;
    target.progressMain = null;
    target.shimmer_recycler_view = null;
    target.swipeRefreshLayout = null;
    target.fabNextPage = null;
    target.fabPrevPage = null;
    target.fabFilterSearch = null;
    target.floatingActionMenu = null;

    // Detaching each listener releases the captured activity reference that every anonymous
    // listener holds.
    fabNextPageView.setOnClickListener(null);
    fabNextPageView = null;
    fabPrevPageView.setOnClickListener(null);
    fabPrevPageView = null;
    fabFilterSearchView.setOnClickListener(null);
    fabFilterSearchView = null;
  }
}
