package app.billing;

import com.google.android.gms.internal.ads.in;

public final class RewardedContentCallback extends m1.s_2 {
    public final RewardedAdManager this$0;
    public final kotlin.jvm.internal.Ref.BooleanRef $callback;

    public RewardedContentCallback(RewardedAdManager rewardedAdManager, kotlin.jvm.internal.Ref.BooleanRef rewarded) {
        this.this$0 = rewardedAdManager;
        this.$callback = rewarded;
    }

    @Override
    public final void a() {
        // A shown ad is not kept. It is cleared and a new load begins before the result is
        // reported.
        this.this$0.rewardedAd = null;
        this.this$0.loadAd();
        boolean rewarded = this.$callback.element;
        // An unrewarded close reports failure with the text "dismissed".
        AdResult adResult = new AdResult(rewarded, rewarded ? "" : "dismissed");
        kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.this$0.onResult;
        if (onResult != null) {
            onResult.invoke(adResult);
        }
    }

    @Override
    public final void c(in adError) {
        this.this$0.rewardedAd = null;
        this.this$0.loadAd();
        String message = (String) adError.c;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdResult adResult = new AdResult(false, message);
        kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.this$0.onResult;
        if (onResult != null) {
            onResult.invoke(adResult);
        }
    }
}
