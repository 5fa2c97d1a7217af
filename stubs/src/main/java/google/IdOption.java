package google;

// Stand-in for Google Identity's "Sign in with Google" option (GetGoogleIdOption), which can't be had here.
// No provider here reads its settings (the device has no Google account).
public final class IdOption {
    public IdOption(boolean filterByAuthorizedAccounts, boolean autoSelectEnabled) {
    }
}
