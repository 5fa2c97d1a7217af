package app.billing;

/**
 * Outcome of a Google credential request: SuccessResult, ErrorResult or NoGoogleAccount.
 */
public abstract class LoginResult {
}
