package C1;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Stand-in for Google Play Billing's older buy intent call, without extra params (not served here).
// It asks the same absent store as W0.i_2, so it gets the same BILLING_UNAVAILABLE answer.
public final class e_2 implements Callable<Bundle> {
    private final W0.i_2 call;

    public e_2(playbilling.BillingConnection client, String productId, String productType, int apiVersion) {
        this.call = new W0.i_2(client, apiVersion, productId, productType, null, null);
    }

    @Override
    public Bundle call() {
        return call.call();
    }
}
