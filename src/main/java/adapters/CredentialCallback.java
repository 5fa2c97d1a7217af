package adapters;

import app.billing.ErrorResult;
import app.billing.LoginResult;
import app.billing.NoGoogleAccount;
import app.billing.SuccessResult;
import kotlin.jvm.functions.Function1;

/**
 * Turns a credential provider's answer into a LoginResult and hands it to onResult.
 */
public final class CredentialCallback {
    public final Function1 onResult;

    public CredentialCallback(Function1 onResult, int flags) {
        this.onResult = onResult;
    }

    public final void onResult(Object response) {
        onResult.invoke(new SuccessResult(((google.IdTokenCredential) response).idToken));
    }

    public final void onError(Exception e) {
        // No credential on the device means no Google account; anything else is reported by its message.
        LoginResult result = e instanceof errors.NoCredentialException ? new NoGoogleAccount() : new ErrorResult(e.getMessage());
        onResult.invoke(result);
    }
}
