package app.billing;

import com.google.android.gms.internal.ads.in;

public final class RewardedContentCallback extends m1.s_2 {
    public final RewardedAdManager this$0;
    public final k3.h_2 $callback;

    public RewardedContentCallback(RewardedAdManager rewardedAdManager, k3.h_2 rewarded) {
        this.this$0 = rewardedAdManager;
        this.$callback = rewarded;
    }

    @Override
    public final void a() {
        // A shown ad is not kept. It is cleared and a new load begins before the result is
        // reported.
        this.this$0.rewardedAd = null;
        this.this$0.loadAd();
        boolean rewarded = this.$callback.j;
        // An unrewarded close reports failure with the text "dismissed".
        AdResult adResult = new AdResult(rewarded, rewarded ? "" : "dismissed");
        j3.l_2 onResult = (j3.l_2) this.this$0.onResult;
        if (onResult != null) {
            onResult.h(adResult);
        }
    }

    @Override
    public final void c(in adError) {
        this.this$0.rewardedAd = null;
        this.this$0.loadAd();
        String message = (String) adError.c;
        k3.e_2.d(message, "getMessage(...)");
        AdResult adResult = new AdResult(false, message);
        j3.l_2 onResult = (j3.l_2) this.this$0.onResult;
        if (onResult != null) {
            onResult.h(adResult);
        }
    }
}
