/*
 * Reports how a shown rewarded ad ended to the onResult function on RewardedAdManager. Both
 * handlers first clear the manager's stored ad and call loadAd, and only then report. The shared
 * BooleanRef is read only when a() runs, so whatever set it earlier decides whether the result
 * counts as rewarded.
 */
package app.billing;

import com.google.android.gms.internal.ads.in;

public final class RewardedContentCallback extends m1.s_2 {
    public final RewardedAdManager manager;
    public final kotlin.jvm.internal.Ref.BooleanRef rewardState;

    public RewardedContentCallback(RewardedAdManager rewardedAdManager, kotlin.jvm.internal.Ref.BooleanRef rewarded) {
        this.manager = rewardedAdManager;
        this.rewardState = rewarded;
    }

    @Override
    public final void a() {
        this.manager.rewardedAd = null;
        this.manager.loadAd();
        boolean rewarded = this.rewardState.element;
        // True gives AdResult(true, ""), and false gives AdResult(false, "dismissed").
        AdResult adResult = new AdResult(rewarded, rewarded ? "" : "dismissed");
        kotlin.jvm.functions.Function1 onResult = this.manager.onResult;
        // When no onResult is set, the result is dropped.
        if (onResult != null) {
            onResult.invoke(adResult);
        }
    }

    @Override
    public final void c(in adError) {
        this.manager.rewardedAd = null;
        this.manager.loadAd();
        // The error's c field, cast to String, becomes the reported message; a null value throws
        // here.
        String message = (String) adError.c;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdResult adResult = new AdResult(false, message);
        kotlin.jvm.functions.Function1 onResult = this.manager.onResult;
        if (onResult != null) {
            onResult.invoke(adResult);
        }
    }
}
