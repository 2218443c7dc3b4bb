package info.androidhive.slidingmenu;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds views as a person sees them and taps them.
 */
public class Views {

    /** The main screen's drawer. */
    public static com.mikepenz.materialdrawer.Drawer drawer(info.androidhive.slidingmenu.activities.CustomContainerActivity activity) {
        try {
            java.lang.reflect.Field field = info.androidhive.slidingmenu.activities.CustomContainerActivity.class.getDeclaredField("result");
            field.setAccessible(true);
            return (com.mikepenz.materialdrawer.Drawer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Selects a drawer entry and returns the fragment that it puts in place of the shown one. */
    public static android.app.Fragment openFromDrawer(info.androidhive.slidingmenu.activities.CustomContainerActivity activity, long identifier) {
        android.app.FragmentManager manager = activity.getFragmentManager();
        android.app.Fragment shown = manager.findFragmentById(com.ahmed.MovieTrailers.R.id.frame_container);
        drawer(activity).setSelection(identifier, true);
        waitFor(() -> manager.findFragmentById(com.ahmed.MovieTrailers.R.id.frame_container) != shown);
        return manager.findFragmentById(com.ahmed.MovieTrailers.R.id.frame_container);
    }

    /** The shown TextViews under root whose text contains the given text. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    public static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the view showing this text, or the nearest parent that takes clicks. */
    public static void tapText(View root, String text) {
        View view = text(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps the middle of a carousel, on the card centred there, once its cards are laid out. */
    public static void tapCentre(final RecyclerView carousel) {
        waitFor(() -> carousel.getChildCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapAt(carousel, carousel.getWidth() / 2f, carousel.getHeight() / 2f);
    }

    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the row of a RecyclerView at this adapter position once it is laid out. */
    public static void tap(final RecyclerView recyclerView, final int position) {
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        View child = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        tapAt(recyclerView, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }
}
