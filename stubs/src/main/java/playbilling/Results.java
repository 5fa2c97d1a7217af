package playbilling;

import results.BillingOutcome;

// Stand-in for Google Play Billing's fixed billing results (not served here). Codes are Play
// Billing's public response codes.
public final class Results {
    public static final BillingOutcome OK = a("", 0);
    public static final BillingOutcome SERVICE_DISCONNECTED = a("Service connection is disconnected.", -1);
    public static final BillingOutcome ALREADY_CONNECTING = a("Client is already in the process of connecting to billing service.", 5);
    public static final BillingOutcome UNAVAILABLE = a("Billing service unavailable on device.", 3);
    public static final BillingOutcome INVALID_TOKEN = a("Invalid purchase token.", 5);
    public static final BillingOutcome UNSUPPORTED = a("Client doesn't support acknowledging purchases.", -2);
    public static final BillingOutcome SERVICE_TIMEOUT = a("Timeout communicating with service.", -3);
    public static final BillingOutcome q = a("Please provide a listener for purchases updates.", 5);
    public static final BillingOutcome k = SERVICE_TIMEOUT;
    public static final BillingOutcome l = a("Current client doesn't support subscriptions.", -2);
    public static final BillingOutcome f = a("Current client doesn't support extra params for buy intent.", -2);
    public static final BillingOutcome m = a("Current client doesn't support multi-item purchases.", -2);
    public static final BillingOutcome n = a("Current client doesn't support offer id tokens.", -2);
    public static final BillingOutcome o = a("Current client doesn't support purchases with ProductDetails.", -2);

    public static BillingOutcome a(String message, int code) {
        return new BillingOutcome(code, message);
    }
}
