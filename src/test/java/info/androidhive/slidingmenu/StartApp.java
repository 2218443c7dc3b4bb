/*
 * Runs the app end to end under Robolectric. It starts StandInServer, launches the manifest's
 * launcher activity, waits until that screen starts another activity, then builds that activity
 * and waits for its section list to fill. It prints the title and visible texts of each screen and
 * asserts nothing beyond its waits, which fail after 10 s.
 */
package info.androidhive.slidingmenu;

import static info.androidhive.slidingmenu.StandInServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ahmed.MovieTrailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts the app as a person would: the TMDB stand-in on loopback, then the manifest's launcher
 * activity under Robolectric, following each screen it opens and printing what it shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("TMDB stand-in: " + StandInServer.start().getBaseUrl());
        Application application = RuntimeEnvironment.getApplication();
        // the person accepts the storage permission request
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher activity is taken from the package manager, so the test follows whatever
        // the manifest declares.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(screen);
        final Activity splash = screen;
        // The first screen moves on by itself. The main looper runs until that screen has asked to
        // start another activity, and peek leaves the intent in place.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // This call takes out the intent that peek only looked at.
        Intent next = shadowOf(splash).getNextStartedActivity();
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        final ListView sections = screen.findViewById(R.id.lvSections);
        // More than two children means rows past the first ones have been laid out.
        waitFor(() -> sections.getAdapter() != null && sections.getChildCount() > 2);
        // Twenty rounds of 100 ms of looper time, about 2 s, let later answers and image loads
        // arrive before the second print.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        // A LinkedHashSet prints each text once, in the order the depth-first walk meets it.
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) System.out.println("  " + text);
    }

    private static void collect(View view, Set<String> texts) {
        // A view that is not visible is skipped with all its children, so texts under a GONE or
        // INVISIBLE parent are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
