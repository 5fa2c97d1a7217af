package app.billing;

import android.app.Activity;

import com.google.android.gms.internal.ads.bd;

/**
 * Holds at most one loaded rewarded ad for MainActivity. onResult (taking an AdResult)
 * receives the outcome of each show request.
 */
public final class RewardedAdManager {
    // Google's published sample rewarded ad unit.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    public final Activity activity;
    public bd rewardedAd;
    public boolean isLoading;
    public kotlin.jvm.functions.Function1 onResult;

    public RewardedAdManager(Activity activity) {
        this.activity = activity;
    }

    public final void loadAd() {
        // One load at a time, and none while an ad is held.
        if (this.isLoading || this.rewardedAd != null) {
            return;
        }
        this.isLoading = true;
        bd.load(this.activity, AD_UNIT_ID, new RewardedLoadCallback(this));
    }
}
