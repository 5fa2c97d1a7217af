package results;

// Stand-in for Google Play Billing's BillingResult (not served here): a response code and a debug
// message.
public final class BillingOutcome {
    public final int responseCode;
    public final String c;

    public BillingOutcome(int responseCode, String message) {
        this.responseCode = responseCode;
        this.c = message;
    }
}
