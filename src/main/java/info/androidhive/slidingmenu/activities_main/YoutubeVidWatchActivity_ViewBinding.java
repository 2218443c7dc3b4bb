/*
 * Finds the YouTube player view in the activity's view tree, stores it in the activity's field and
 * clears it on unbind. The one-argument constructor searches the window's decor view; unbind nulls
 * target first, so a second call throws.
 */
package info.androidhive.slidingmenu.activities_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmed.MovieTrailers.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeVidWatchActivity_ViewBinding implements Unbinder {
  private YoutubeVidWatchActivity target;

  @UiThread
  public YoutubeVidWatchActivity_ViewBinding(YoutubeVidWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeVidWatchActivity_ViewBinding(YoutubeVidWatchActivity target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks this id or the view is not a YouTubePlayerView.
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeVidWatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;
  }
}
