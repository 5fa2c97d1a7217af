/*
 * Handles billing callbacks for a BillingManager and updates its state. Successful product queries
 * replace the manager's weights list. Purchases from updates or from a history restore are passed
 * one at a time to acknowledgePurchase. Cancellations and other update errors become failed
 * PurchaseResult values, sent to the manager's prices callback when one is set.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseListener {
    public final BillingManager billingManager;

    public PurchaseListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    /**
     * On response code 0 the list is cleared and refilled, so buyStars matches against exactly the
     * latest successful query. On failure the old entries stay and only a warning is logged.
     */
    public void onProductDetailsResponse(results.BillingOutcome result, ArrayList products) {
        BillingManager manager = this.billingManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.responseCode == 0) {
            ((ArrayList) manager.weights).clear();
            ((ArrayList) manager.weights).addAll(products);
        } else {
            Log.w("BillingManager", "queryProductDetails failed: " + result.c);
        }
    }

    /**
     * Code 0 with a null or empty list does nothing. Code 1 reports "cancelled", and every other
     * code reports c after "Billing error: ". Both reports use 14 and carry no product id.
     */
    public void onPurchasesUpdated(results.BillingOutcome billingResult, List list) {
        BillingManager manager = this.billingManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        switch (billingResult.responseCode) {
            case 0:
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        manager.acknowledgePurchase((Purchase) it.next());
                    }
                }
                break;
            case 1:
                PurchaseResult purchaseResult = new PurchaseResult(14, null, null, null, "cancelled", false);
                Function1 function1 = (Function1) manager.prices;
                if (function1 != null) {
                    function1.invoke(purchaseResult);
                }
                break;
            default:
                PurchaseResult purchaseResult2 = new PurchaseResult(14, null, null, null, "Billing error: " + billingResult.c, false);
                Function1 function12 = (Function1) manager.prices;
                if (function12 != null) {
                    function12.invoke(purchaseResult2);
                }
                break;
        }
    }

    /**
     * A failed restore is ignored, with no log and no callback. The purchases list must be
     * non-null, and a null element fails checkNotNull.
     */
    public void onPurchaseHistoryRestored(results.BillingOutcome result, List purchases) {
        BillingManager manager = this.billingManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        if (result.responseCode == 0) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNull(purchase);
                manager.acknowledgePurchase(purchase);
            }
        }
    }
}
