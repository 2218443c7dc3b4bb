package com.google.android.gms.ads.reward;

import android.content.Context;

/**
 * Stand-in for AdMob's rewarded video (an ad service, not rebuilt here).
 */
public interface RewardedVideoAd {
    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
