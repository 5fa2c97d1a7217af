package callbacks;

import android.util.Log;

import app.billing.BillingManager;
import app.billing.ProductIds;
import app.billing.PurchaseListener;

/**
 * The billing setup result. On OK it asks for the details of the star products and for the
 * purchases already owned; any other result is only logged.
 */
public final class SetupListener {
    public final BillingManager manager;

    public SetupListener(BillingManager manager, int kind) {
        this.manager = manager;
    }

    public void onSetupFinished(results.BillingOutcome result) {
        if (result.responseCode != 0) {
            Log.w("BillingManager", "Billing setup failed: " + result.responseCode + " " + result.c);
            return;
        }
        playbilling.BillingConnection client = (playbilling.BillingConnection) manager.counts;
        PurchaseListener listener = new PurchaseListener(manager);
        client.queryProductDetailsAsync(ProductIds.productIds, listener);
        client.queryPurchasesAsync(listener);
    }
}
