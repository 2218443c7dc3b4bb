package info.androidhive.slidingmenu.others;

import com.ahmed.MovieTrailers.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Tab strip styles of the tabbed screens, each with the layout holding its SmartTabLayout
 * (id viewpagertab). The screens take the ninth, tabs spread evenly across the width.
 */
public enum Demo {
    BASIC, SMART_INDICATOR, DISTRIBUTE_EVENLY, ALWAYS_IN_CENTER, CUSTOM_TAB, CUSTOM_TAB_COLORS, INDICATOR_TRICK1, INDICATOR_TRICK2,
    CUSTOM_TAB_MARGIN(true);

    public final int layoutResId = R.layout.demo_tabs;
    private final boolean distributeEvenly;

    Demo() {
        this(false);
    }

    Demo(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setup(SmartTabLayout layout) {
        layout.setDistributeEvenly(distributeEvenly);
    }
}
