package com.mobilejazz.knockknock.library;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Replacement for KnockKnock (not served here): tells whether this device has a connected
 * network, from the application's ConnectivityManager.
 */
public class Knock {
    private static final Knock instance = new Knock();

    public static Knock knock() {
        return instance;
    }

    public boolean areYouThere() {
        ConnectivityManager manager = (ConnectivityManager) application().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The callers hand no context, so the running application is asked for. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}
