package info.androidhive.slidingmenu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import tmdb.TmdbServer;

/**
 * Starts the TMDB stand-in of stubs/ once on loopback and points the app's clients and image
 * loads at it, and runs the main looper until the answers of the app's requests have arrived.
 */
public class StandInServer {
    private static TmdbServer server;
    private static int port;

    public static TmdbServer start() throws IOException {
        clearCachePot();
        // a port below the ephemeral range, so that no client socket takes it while it is down
        while (server == null) {
            int candidate = port != 0 ? port : 20000 + new java.util.Random().nextInt(10000);
            try {
                server = TmdbServer.start(candidate);
                port = candidate;
            } catch (java.net.BindException e) {
                if (port != 0) throw e;
            }
        }
        System.setProperty("tmdb.base.url", server.getBaseUrl());
        System.setProperty("tmdb.image.url", "http://127.0.0.1:" + port + "/");
        return server;
    }

    /** Each test starts with an empty CachePot, as a new process does. */
    private static void clearCachePot() {
        try {
            java.lang.reflect.Field pot = com.github.kimkevin.cachepot.CachePot.class.getDeclaredField("pot");
            pot.setAccessible(true);
            ((java.util.Map<?, ?>) pot.get(com.github.kimkevin.cachepot.CachePot.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the server; the clients keep its address, where nothing listens until start(). */
    public static void unreachable() throws IOException {
        if (server == null) start();
        server.stop();
        server = null;
    }

    /**
     * Starts the activity while the server holds its answers, so that the screen is drawn with
     * its menu before they arrive, as it is on a device.
     */
    public static <T extends android.app.Activity> T startBeforeAnswers(Class<T> type, android.content.Intent intent) throws IOException {
        return startDrawnFirst(type, intent, false);
    }

    /** As startBeforeAnswers, then the network goes: the requests sent fail. */
    public static <T extends android.app.Activity> T startThenLoseNetwork(Class<T> type, android.content.Intent intent) throws IOException {
        start();
        return startDrawnFirst(type, intent, true);
    }

    private static <T extends android.app.Activity> T startDrawnFirst(Class<T> type, android.content.Intent intent, boolean loseNetwork) throws IOException {
        TmdbServer running = server;
        if (running != null) running.hold(true);
        try {
            T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (loseNetwork) unreachable();
            return activity;
        } finally {
            if (running != null) running.hold(false);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
