package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (a crash reporting service, not rebuilt here): records nothing.
 */
public class Crashlytics extends Kit {
}
