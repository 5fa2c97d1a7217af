/*
 * Logs how a purchase acknowledgement ended under the BillingManager tag: info when responseCode
 * is 0, otherwise a warning with the code and c.
 */
package listeners;

import android.util.Log;

/**
 * Reports how acknowledging a purchase ended.
 */
public final class AckCallback {
    public AckCallback(int kind) {
    }

    public static void onResult(results.BillingOutcome result) {
        if (result.responseCode == 0) {
            Log.i("BillingManager", "Purchase acknowledged");
        } else {
            Log.w("BillingManager", "acknowledgePurchase failed: " + result.responseCode + " " + result.c);
        }
    }
}
