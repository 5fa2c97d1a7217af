package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' rewarded ad (the ad service is not served here). A load always
 * yields a blank ad, and showing it reports the ad closed without a reward. Only a test may set
 * loadError, reward or showError.
 */
public final class bd {
    // When set, the next load fails with this message (and the field is cleared).
    public static String loadError;

    public final Callbacks c = new Callbacks();
    // When set, showing hands this reward to the listener before the ad closes.
    public Object reward;
    // When set, showing fails with this error.
    public in showError;

    public static final class Callbacks {
        public m1.s_2 j;
    }

    public static void load(Context context, String adUnitId, F1.b_2 callback) {
        String error = loadError;
        loadError = null;
        if (error != null) {
            callback.b(new m1.k_2(error));
        } else {
            callback.d(new bd());
        }
    }

    public final void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (showError != null) {
            c.j.c(showError);
            return;
        }
        if (reward != null) {
            listener.onUserEarnedReward(reward);
        }
        c.j.a();
    }
}
