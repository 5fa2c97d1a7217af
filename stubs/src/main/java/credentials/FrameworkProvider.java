package credentials;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

// Stand-in for androidx.credentials' platform provider (API 34+ Credential Manager). The device has no
// Google account, so every request is answered "no credential".
public final class FrameworkProvider implements CredentialProvider {
    public FrameworkProvider(Activity activity) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, adapters.CredentialCallback callback) {
        executor.execute(() -> callback.onError(new errors.NoCredentialException("No credentials available")));
    }
}
