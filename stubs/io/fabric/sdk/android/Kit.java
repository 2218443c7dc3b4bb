package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's kit type (a crash reporting service, not rebuilt here).
 */
public abstract class Kit {
}
