/*
 * Records the outcome of a rewarded ad load on RewardedAdManager. A failure logs the message and
 * clears rewardedAd, while a success stores the loaded ad. Both paths reset isLoading, so another
 * load can begin.
 */
package app.billing;

import android.util.Log;

import com.google.android.gms.internal.ads.bd;

public final class RewardedLoadCallback extends F1.b_2 {
    public final RewardedAdManager manager;

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager) {
        this.manager = rewardedAdManager;
    }

    @Override
    public final void b(m1.k_2 loadAdError) {
        Log.w("RewardedAdManager", "Rewarded load failed: " + (String) loadAdError.c);
        this.manager.rewardedAd = null;
        this.manager.isLoading = false;
    }

    @Override
    public final void d(Object o) {
        // An argument of any other type throws a ClassCastException before the manager changes.
        bd ad = (bd) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        this.manager.rewardedAd = ad;
        this.manager.isLoading = false;
    }
}
