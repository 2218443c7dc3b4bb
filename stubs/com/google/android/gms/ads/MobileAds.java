package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob (an ad service, not rebuilt here): starting it does nothing.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
