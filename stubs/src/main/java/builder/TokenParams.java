package builder;

// Stand-in for Google Play Billing's ConsumeParams (not served here).
public final class TokenParams {
    public String token;

    public TokenParams(int unused) {
    }
}
