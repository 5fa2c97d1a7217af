package playbilling;

// Stand-in for Google Play Billing's AcknowledgePurchaseParams (not served here).
public final class AckParams {
    public String token;

    public AckParams(int unused) {
    }
}
