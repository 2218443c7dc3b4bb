/*
 * Butter Knife binding for ActivitySearchFilter. It looks up the seven annotated views by id and
 * assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivitySearchFilter_ViewBinding implements Unbinder {
  private ActivitySearchFilter target;

  @UiThread
  public ActivitySearchFilter_ViewBinding(ActivitySearchFilter target) {
    // Binds against the window's decor view, so the ids are searched within the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchFilter_ViewBinding(ActivitySearchFilter target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type.
    target.progressMovies = Utils.findRequiredViewAsType(source, R.id.progressMovies, "field 'progressMovies'", SpinKitView.class);
    target.progressTvShows = Utils.findRequiredViewAsType(source, R.id.progressTvShows, "field 'progressTvShows'", SpinKitView.class);
    target.tagFlowLayoutMovies = Utils.findRequiredViewAsType(source, R.id.tagFlowLayoutMovies, "field 'tagFlowLayoutMovies'", TagFlowLayout.class);
    target.tagFlowLayoutTvShows = Utils.findRequiredViewAsType(source, R.id.tagFlowLayoutTvShows, "field 'tagFlowLayoutTvShows'", TagFlowLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.job_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.switchMovies = Utils.findRequiredViewAsType(source, R.id.switchMovies, "field 'switchMovies'", Switch.class);
    target.switchTvShows = Utils.findRequiredViewAsType(source, R.id.switchTvShows, "field 'switchTvShows'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchFilter target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.progressMovies = null;
    target.progressTvShows = null;
    target.tagFlowLayoutMovies = null;
    target.tagFlowLayoutTvShows = null;
    target.toolbar = null;
    target.switchMovies = null;
    target.switchTvShows = null;
  }
}
