/*
 * Holds product tables or drives a Play Billing connection, depending on which constructor built
 * it, and the same fields carry different types in each case. The activity constructor builds the
 * connection with a PurchaseListener and calls startConnection at once. startConnection walks the
 * client's state before binding to the Play Store billing service. acknowledgePurchase reads the
 * purchase JSON and reports a PurchaseResult through the Function1 stored in prices. It then
 * submits the token through the connection and passes the outcome to a PurchaseTask, which may
 * follow up with an acknowledgement.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BillingManager {
    public final Object counts;
    public Object prices;
    public final Object productIds;
    public final Object weights;
    public int state;

    /**
     * Copies the builder's lists into arrays: items into productIds, values into prices and detail
     * into weights, plus a zeroed counts array sized from values. A null Double entry throws
     * NullPointerException on unboxing.
     */
    public BillingManager(builder.MultiBuilder productBuilder) {
        ArrayList priceList = (ArrayList) productBuilder.values;
        int size = priceList.size();
        ArrayList nameList = (ArrayList) productBuilder.items;
        // The target array is sized from values: if items is shorter the tail stays null, and if
        // it is longer toArray allocates a larger array instead.
        this.productIds = (String[]) nameList.toArray(new String[size]);
        int priceCount = priceList.size();
        double[] priceArray = new double[priceCount];
        for (int i = 0; i < priceCount; i++) {
            priceArray[i] = (Double) priceList.get(i);
        }
        this.prices = priceArray;
        ArrayList weightList = (ArrayList) productBuilder.detail;
        int weightCount = weightList.size();
        double[] weightArray = new double[weightCount];
        for (int i2 = 0; i2 < weightCount; i2++) {
            weightArray[i2] = (Double) weightList.get(i2);
        }
        this.weights = weightArray;
        this.counts = new int[size];
        this.state = 0;
    }

    /**
     * In this mode productIds holds the activity, weights an empty list and counts the
     * BillingConnection. prices, read by acknowledgePurchase as the result callback, is not set
     * here and so starts null.
     */
    public BillingManager(Activity activity) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.productIds = activity;
            this.weights = new ArrayList();
            PurchaseListener purchaseListener = new PurchaseListener(this);
            support.Options options = new support.Options(10);
            this.counts = new playbilling.BillingConnection(options, activity, purchaseListener);
            startConnection();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Every path reports to onFinished exactly once except a successful bindService, where the
     * result comes later through the ServiceConnector that holds onFinished.
     */
    public void startConnection() {
        playbilling.BillingConnection client = (playbilling.BillingConnection) this.counts;
        callbacks.SetupListener onFinished = new callbacks.SetupListener(this, 16);
        // A ready client reports OK without rebinding.
        if (client.isReady()) {
            o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            results.BillingOutcome ok = playbilling.Results.OK;
            client.logSuccess(playbilling.LogEvents.success(6));
            onFinished.onSetupFinished(ok);
            return;
        }
        // Going by the log text, state 1 means a connection in progress and state 3 a closed
        // client. Both stop here without changing state.
        int state = client.state;
        if (state == 1) {
            o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            results.BillingOutcome connecting = playbilling.Results.ALREADY_CONNECTING;
            client.logFailure(playbilling.LogEvents.failure(37, 6, connecting));
            onFinished.onSetupFinished(connecting);
            return;
        }
        if (state == 3) {
            o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            results.BillingOutcome closed = playbilling.Results.SERVICE_DISCONNECTED;
            client.logFailure(playbilling.LogEvents.failure(38, 6, closed));
            onFinished.onSetupFinished(closed);
            return;
        }
        // Marked as connecting before the bind, so a second call in the meantime takes the state-1
        // branch. Every failure below resets it to 0.
        client.state = 1;
        o_2.d("BillingClient", "Starting in-app billing setup.");
        // The connector must exist before bindService, which receives it as the connection
        // callback.
        client.serviceConnection = new playbilling.ServiceConnector(client, onFinished);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only the first resolved service is used.
        List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            client.state = 0;
            o_2.d("BillingClient", "Billing service unavailable on device.");
            results.BillingOutcome unavailable = playbilling.Results.UNAVAILABLE;
            client.logFailure(playbilling.LogEvents.failure(41, 6, unavailable));
            onFinished.onSetupFinished(unavailable);
            return;
        }
        ServiceInfo serviceInfo = services.get(0).serviceInfo;
        if (serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            // Accepts only a service from the com.android.vending package that has a class name.
            if (!"com.android.vending".equals(packageName) || className == null) {
                o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                client.state = 0;
                o_2.d("BillingClient", "Billing service unavailable on device.");
                results.BillingOutcome invalidStore = playbilling.Results.UNAVAILABLE;
                client.logFailure(playbilling.LogEvents.failure(40, 6, invalidStore));
                onFinished.onSetupFinished(invalidStore);
                return;
            }
            // Copies the bind intent, pins it to the exact component found and adds the library
            // version as an extra.
            Intent intent2 = new Intent(intent);
            intent2.setComponent(new ComponentName(packageName, className));
            intent2.putExtra("playBillingLibraryVersion", client.libraryVersion);
            // BIND_AUTO_CREATE creates the service if needed. A true return only means the bind
            // was accepted, and the setup result arrives later.
            if (client.context.bindService(intent2, client.serviceConnection, Context.BIND_AUTO_CREATE)) {
                o_2.d("BillingClient", "Service was bonded successfully.");
                return;
            }
            o_2.e("BillingClient", "Connection to Billing service is blocked.");
            client.state = 0;
            o_2.d("BillingClient", "Billing service unavailable on device.");
            results.BillingOutcome blocked = playbilling.Results.UNAVAILABLE;
            client.logFailure(playbilling.LogEvents.failure(39, 6, blocked));
            onFinished.onSetupFinished(blocked);
        } else {
            client.state = 0;
            o_2.d("BillingClient", "Billing service unavailable on device.");
            results.BillingOutcome noService = playbilling.Results.UNAVAILABLE;
            client.logFailure(playbilling.LogEvents.failure(1, 6, noService));
            onFinished.onSetupFinished(noService);
        }
    }

    /**
     * Returns early when purchaseState is 4. A missing field defaults to 1, which continues.
     */
    public void acknowledgePurchase(Purchase purchase) {
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            return;
        }
        ArrayList productList = new ArrayList();
        JSONObject json = purchase.c;
        // The productIds array wins; a single productId is read only when the array key is absent,
        // and with neither the product id becomes an empty string.
        if (json.has("productIds")) {
            JSONArray idArray = json.optJSONArray("productIds");
            if (idArray != null) {
                for (int i = 0; i < idArray.length(); i++) {
                    productList.add(idArray.optString(i));
                }
            }
        } else if (json.has("productId")) {
            productList.add(json.optString("productId"));
        }
        boolean empty = productList.isEmpty();
        Object orderIdValue = null;
        String firstProduct = empty ? null : (String) productList.get(0);
        if (firstProduct == null) {
            firstProduct = "";
        }
        String productId = firstProduct;
        String token = purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(token, "getPurchaseToken(...)");
        // optString yields an empty string for a missing field, and an empty id also maps to "",
        // so orderId is never null.
        String rawOrderId = json.optString("orderId");
        if (!TextUtils.isEmpty(rawOrderId)) {
            orderIdValue = rawOrderId;
        }
        String orderId = orderIdValue == null ? "" : rawOrderId;
        // Mask 16 sets only the error default, so the null error becomes "" and the result is a
        // success with the given product, token and order.
        PurchaseResult purchaseResult = new PurchaseResult(16, productId, token, orderId, null, true);
        // Reported before the token is submitted, so the callback sees success whatever the later
        // outcome.
        kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.prices;
        if (onResult != null) {
            onResult.invoke(purchaseResult);
        }
        String consumeToken = purchase.getPurchaseToken();
        if (consumeToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        builder.TokenParams params = new builder.TokenParams(1);
        params.token = consumeToken;
        // The purchase is the target and this manager the argument; onAcknowledged reads counts
        // from it for the connection.
        PurchaseTask task = new PurchaseTask(purchase, 0, this);
        playbilling.BillingConnection client = (playbilling.BillingConnection) this.counts;
        // A client that is not ready passes SERVICE_DISCONNECTED straight to the task, and no call
        // is made.
        if (!client.isReady()) {
            results.BillingOutcome disconnected = playbilling.Results.SERVICE_DISCONNECTED;
            client.logFailure(playbilling.LogEvents.failure(2, 4, disconnected));
            task.onAcknowledged(disconnected, params.token);
        } else {
            // runAsync gets the call, 30000L and a TimeoutAction for the same task and params. A
            // non-null return means the work was scheduled and the task is called later.
            if (client.runAsync(new tasks.BillingCall(client, params, task, 3), 30000L, new tasks.TimeoutAction(client, task, params, 14), client.getHandler()) != null) {
                return;
            }
            // A null return means scheduling failed. The client supplies the outcome, which goes
            // to the task at once.
            results.BillingOutcome failed = client.resultForFailedCall();
            client.logFailure(playbilling.LogEvents.failure(25, 4, failed));
            task.onAcknowledged(failed, params.token);
        }
    }

    /**
     * Throws the given Throwable unchanged. The unchecked generic cast lets checked exceptions
     * pass without a throws clause, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
