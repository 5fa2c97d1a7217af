package app.billing;

/**
 * The device holds no Google account to sign in with.
 */
public final class NoGoogleAccount extends LoginResult {
}
