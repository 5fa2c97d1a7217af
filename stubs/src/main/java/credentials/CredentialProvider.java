package credentials;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

// Stand-in for androidx.credentials' CredentialProvider: answers a request through the callback on the executor.
public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, adapters.CredentialCallback callback);
}
