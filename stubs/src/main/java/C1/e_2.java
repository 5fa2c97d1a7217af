package C1;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Stand-in for Google Play Billing's older buy intent call, without extra params (not served here).
// No Play Store is installed, so the answer is always BILLING_UNAVAILABLE: nothing is bought.
public final class e_2 implements Callable<Bundle> {
    private final String productId;

    public e_2(playbilling.BillingConnection client, String productId, String productType, int apiVersion) {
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
