package com.google.android.gms.internal.play_billing;

// Stand-in for Google Play Billing's log event (not served here): which operation, why it failed
// (0 on success) and the result.
public final class y0_2 {
    public final int operation;
    public final int reason;
    public final results.BillingOutcome result;

    public y0_2(int operation, int reason, results.BillingOutcome result) {
        this.operation = operation;
        this.reason = reason;
        this.result = result;
    }
}
