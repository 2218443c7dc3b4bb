/*
 * Binds the item-details screen's layout views to the fields of an ItemDetailsActivity, and routes
 * clicks on two of those views to the activity's handler methods. The two-argument constructor
 * does the work by looking up each view in a source view and storing it on the target. For the two
 * clickable views it also keeps its own reference, so that unbind can detach their listeners
 * later. unbind reverses everything once: it nulls every bound field and listener, and it throws
 * if called a second time.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  private ItemDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view, after the activity's
   * own field has already been nulled.
   */
  private View imageViewView;

  private View ivReloadView;

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDetailsActivity_ViewBinding(final ItemDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the source hierarchy or the view
    // has another class; the quoted description is what appears in that error message.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.flexible_example_collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.flexible_example_appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.flexible_example_toolbar, "field 'toolbar'", Toolbar.class);
    target.flexible_example_fab = Utils.findRequiredViewAsType(source, R.id.flexible_example_fab, "field 'flexible_example_fab'", FloatingActionButton.class);
    // The lookup and the cast are separate steps here because the same view instance must both
    // fill the field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'topImageViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and then forwards the clicked view to topImageViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topImageViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.multiSnapRecycler = Utils.findRequiredViewAsType(source, R.id.multiSnapRecycler, "field 'multiSnapRecycler'", MultiSnapRecyclerView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.spin_kit_casts_tvshow = Utils.findRequiredViewAsType(source, R.id.spin_kit_casts_tvshow, "field 'spin_kit_casts_tvshow'", SpinKitView.class);
    target.discreteScrollView = Utils.findRequiredViewAsType(source, R.id.discreteScrollViewSimilarTvShows, "field 'discreteScrollView'", DiscreteScrollView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tvCat, "field 'tvCat'", TextView.class);
    target.spin_kit_similar_tvshow = Utils.findRequiredViewAsType(source, R.id.spin_kit_similar_tvshow, "field 'spin_kit_similar_tvshow'", SpinKitView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.spin_kit_categ = Utils.findRequiredViewAsType(source, R.id.spin_kit_categ, "field 'spin_kit_categ'", SpinKitView.class);
    target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tvVoteCount, "field 'tvVoteCount'", TextView.class);
    target.tvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tvReleaseDate, "field 'tvReleaseDate'", TextView.class);
    target.btnWatchVideos = Utils.findRequiredViewAsType(source, R.id.btnWatchVideos, "field 'btnWatchVideos'", Button.class);
    target.spin_kit_btn_watch_vid = Utils.findRequiredViewAsType(source, R.id.spin_kit_btn_watch_vid, "field 'spin_kit_btn_watch_vid'", SpinKitView.class);
    target.tvNoTrailers = Utils.findRequiredViewAsType(source, R.id.tvNoTrailers, "field 'tvNoTrailers'", TextView.class);
    target.tvSimilar = Utils.findRequiredViewAsType(source, R.id.tvSimilar, "field 'tvSimilar'", TextView.class);
    target.tvNoSimilarVideosFound = Utils.findRequiredViewAsType(source, R.id.tvNoSimilarVideos, "field 'tvNoSimilarVideosFound'", TextView.class);
    target.tvNoCastsFound = Utils.findRequiredViewAsType(source, R.id.tvNoCasts, "field 'tvNoCastsFound'", TextView.class);
    // Same pattern as the top image: the ivReload view fills the field ivRelaod, is kept in
    // ivReloadView, and sends its clicks to ivReloadClicked.
    view = Utils.findRequiredView(source, R.id.ivReload, "field 'ivRelaod' and method 'ivReloadClicked'");
    target.ivRelaod = Utils.castView(view, R.id.ivReload, "field 'ivRelaod'", ImageView.class);
    ivReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivReloadClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlForAddingCoverFlow = Utils.findRequiredViewAsType(source, R.id.rlForAddingCoverFlow, "field 'rlForAddingCoverFlow'", RelativeLayout.class);
    target.multiSnapRecyclerCrewItems = Utils.findRequiredViewAsType(source, R.id.multiSnapRecyclerCrewItems, "field 'multiSnapRecyclerCrewItems'", MultiSnapRecyclerView.class);
    target.btnWatchVideos2 = Utils.findRequiredViewAsType(source, R.id.btnWatchVideos2, "field 'btnWatchVideos2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailsActivity target = this.target;
    // Reading and nulling target before anything else makes a second unbind fail fast instead of
    // nulling fields on an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the view tree is not
    // kept alive through the activity after unbinding.
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.toolbar = null;
    target.flexible_example_fab = null;
    target.imageView = null;
    target.tvDesc = null;
    target.multiSnapRecycler = null;
    target.spin_kit = null;
    target.spin_kit_casts_tvshow = null;
    target.discreteScrollView = null;
    target.tvCat = null;
    target.spin_kit_similar_tvshow = null;
    target.tagFlowLayout = null;
    target.spin_kit_categ = null;
    target.tvVoteCount = null;
    target.tvReleaseDate = null;
    target.btnWatchVideos = null;
    target.spin_kit_btn_watch_vid = null;
    target.tvNoTrailers = null;
    target.tvSimilar = null;
    target.tvNoSimilarVideosFound = null;
    target.tvNoCastsFound = null;
    target.ivRelaod = null;
    target.nestedScrollView = null;
    target.rlForAddingCoverFlow = null;
    target.multiSnapRecyclerCrewItems = null;
    target.btnWatchVideos2 = null;

    // The anonymous listeners capture the target activity; removing them stops the views from
    // keeping the activity reachable.
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    ivReloadView.setOnClickListener(null);
    ivReloadView = null;
  }
}
