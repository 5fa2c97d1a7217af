package tasks;

// Stand-in for Google Play Billing's consume timeout (not served here; 14 is the only kind used):
// reports SERVICE_TIMEOUT to the consume callback.
public final class TimeoutAction implements Runnable {
    private final playbilling.BillingConnection client;
    private final app.billing.PurchaseTask task;
    private final builder.TokenParams params;

    public TimeoutAction(playbilling.BillingConnection client, app.billing.PurchaseTask task, builder.TokenParams params, int kind) {
        this.client = client;
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        client.logFailure(playbilling.LogEvents.failure(24, 4, playbilling.Results.SERVICE_TIMEOUT));
        task.onAcknowledged(playbilling.Results.SERVICE_TIMEOUT, params.token);
    }
}
