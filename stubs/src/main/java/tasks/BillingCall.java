package tasks;

import java.util.concurrent.Callable;

// Stand-in for Google Play Billing's consume (kind 3) and acknowledge (kind 7) calls (not served
// here). No Play Store is installed, so each answers BILLING_UNAVAILABLE on the client's handler.
public final class BillingCall implements Callable<Void> {
    private final playbilling.BillingConnection client;
    private final Object params;
    private final Object callback;
    private final int kind;

    public BillingCall(playbilling.BillingConnection client, Object params, Object callback, int kind) {
        this.client = client;
        this.params = params;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Void call() {
        results.BillingOutcome result = playbilling.Results.UNAVAILABLE;
        if (kind == 3) {
            String token = ((builder.TokenParams) params).token;
            client.getHandler().post(() -> ((app.billing.PurchaseTask) callback).onAcknowledged(result, token));
        } else {
            client.getHandler().post(() -> listeners.AckCallback.onResult(result));
        }
        return null;
    }
}
