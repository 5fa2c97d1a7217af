package W0;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Stand-in for Google Play Billing's call that asks the store for a buy intent (not served here).
// No Play Store is installed, so the answer is always BILLING_UNAVAILABLE: nothing is bought.
public final class i_2 implements Callable<Bundle> {
    private final String productId;

    public i_2(playbilling.BillingConnection client, int launchType, String productId, String productType, d_2 flowParams, Bundle extras) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Billing service unavailable on device, can't buy " + productId + ".");
        return response;
    }
}
