package info.androidhive.slidingmenu.others;

/**
 * Options of the carousels.
 */
public class DiscreteScrollViewOptions {

    /** Milliseconds an item takes to snap to the centre. */
    public static int getTransitionTime() {
        return 150;
    }
}
