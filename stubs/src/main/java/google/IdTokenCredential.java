package google;

// Stand-in for Google Identity's ID token credential (GoogleIdTokenCredential): what a provider hands
// back on success. No provider here ever has one; only a test may hand one to the callback.
public final class IdTokenCredential {
    public final String idToken;

    public IdTokenCredential(String idToken) {
        this.idToken = idToken;
    }
}
