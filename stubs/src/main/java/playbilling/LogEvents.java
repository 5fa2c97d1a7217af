package playbilling;

import com.google.android.gms.internal.play_billing.y0_2;

// Stand-in for Google Play Billing's logging events (not served here).
public final class LogEvents {
    public static y0_2 failure(int reason, int operation, results.BillingOutcome result) {
        return new y0_2(operation, reason, result);
    }

    public static y0_2 success(int operation) {
        return new y0_2(operation, 0, Results.OK);
    }
}
