package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (a crash reporting service, not rebuilt here): starting it records nothing.
 */
public class Fabric {
    private static final Fabric instance = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        return instance;
    }
}
