/*
 * Configures widgets that several screens share: carousels, a list's go-to-top button, refresh
 * colours, footer ads, empty views and bottom-sheet menus. One static instance holds the Context
 * from the latest getInstance call. setEmptyViewForListView and setupBottomSheetMenuDialog build
 * their views with that context, so callers get the instance through getInstance with their own
 * screen right before using them.
 */
package info.androidhive.slidingmenu.setup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.android.gms.ads.AdView;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import info.androidhive.slidingmenu.others.DiscreteScrollViewOptions;

/**
 * Set-up shared by the screens. Each getInstance call sets the Context that the next calls
 * use, so dialogs belong to the screen that asks for them.
 */
public class Setup {
    /**
     * The instance is created with the class, so getInstance never returns null. Its one context
     * field is shared by every caller.
     */
    private static final Setup instance = new Setup();
    private Context context;

    public static Setup getInstance(Context context) {
        instance.context = context;
        return instance;
    }

    public void setupDiscreteScrollView(DiscreteScrollView itemPicker) {
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        // Each snap takes 150 ms, the value from DiscreteScrollViewOptions.
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        // Items away from the centre are drawn at 80% of their size.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    /**
     * The go-to-top button fades in once the list is scrolled and fades out when its first row is
     * back at the top.
     */
    public void setOnScrollChangeListenerForListView(AbsListView listView, final ImageView btnGoTop) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = view.getChildAt(0);
                // The list counts as at the top only when the adapter's first row is the first one
                // shown and its top edge has not moved above the list. A null child covers a list
                // with no rows. For example, firstVisibleItem 0 with the child's top at -12 px
                // counts as scrolled, so the button appears.
                boolean atTop = firstVisibleItem == 0 && (first == null || first.getTop() >= 0);
                // onScroll fires on every scroll step. The visibility checks keep the fade-in from
                // starting again while the button is already shown.
                if (atTop && btnGoTop.getVisibility() == View.VISIBLE) {
                    YoYo.with(Techniques.FadeOut).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            // The button stays VISIBLE until the fade-out ends, so the fade can be
                            // seen. Only then is it removed from the layout.
                            btnGoTop.setVisibility(View.GONE);
                        }
                    }).playOn(btnGoTop);
                } else if (!atTop && btnGoTop.getVisibility() != View.VISIBLE) {
                    // The button is made visible before the fade-in starts, because a view that is
                    // GONE shows no animation.
                    btnGoTop.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).playOn(btnGoTop);
                }
            }
        });
    }

    public void setupColorSchemeResources(SwipeRefreshLayout swipeRefreshLayout) {
        // The refresh spinner cycles through these three colours in this order.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary2, R.color.colorAccent, R.color.colorPrimary);
    }

    /**
     * The ad banner goes below the list's rows and is handed back so that the caller can destroy
     * it with its view.
     */
    public AdView addingAdmobBannerInAndroidListviewHeaderFooter(Activity activity, ListView listView) {
        // The ad view is built on the activity passed in, not on the shared context.
        AdView adView = new AdView(activity);
        listView.addFooterView(adView);
        return adView;
    }

    public void setEmptyViewForListView(ListView listView, String text) {
        // The view is built with the context from the last getInstance call.
        TextView emptyView = new TextView(context);
        emptyView.setText(text);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        // setEmptyView only switches visibility between the list and this view. That is why the
        // view is first added to the list's parent, which must be a ViewGroup or the cast throws.
        listView.setEmptyView(emptyView);
    }

    public BottomSheetMenuDialog setupBottomSheetMenuDialog(int menuRes, BottomSheetItemClickListener bottomSheetItemClickListener) {
        // MODE_LIST shows the menu resource's items as rows and sends each tap to the listener.
        // The dialog is returned unshown, for the caller to show.
        return new BottomSheetBuilder(context, R.style.AppTheme_BottomSheetDialog)
                .setMode(BottomSheetBuilder.MODE_LIST)
                .setMenu(menuRes)
                .setItemClickListener(bottomSheetItemClickListener)
                .createDialog();
    }
}
