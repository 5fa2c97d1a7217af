/*
 * Requests an ID credential through the credentials API and delivers the outcome to a Function1.
 * requestCredential builds a one-option request, picks an executor tied to the activity's main
 * looper by API level, and chooses a provider. It then either starts the request on that provider
 * or reports a configuration error through the same callback.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialRequester {
    public final support.Options helper;

    /**
     * The context is only null-checked.
     */
    public CredentialRequester(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.helper = new support.Options(9);
    }

    public final void requestCredential(Activity activity, boolean filterAuthorized, kotlin.jvm.functions.Function1 onResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // filterAuthorized is passed for both IdOption arguments.
        google.IdOption idOption = new google.IdOption(filterAuthorized, filterAuthorized);
        ArrayList arrayList = new ArrayList();
        arrayList.add(idOption);
        credentials.CredentialRequest request = new credentials.CredentialRequest(kotlin.collections.CollectionsKt.toList(arrayList));
        // API 28 and up uses the activity's main executor; older versions post through a Handler
        // on the activity's main looper.
        Executor executor = Build.VERSION.SDK_INT >= 28 ? compat.ExecutorCompat.mainExecutor(activity) : new exec.HandlerExecutor(new Handler(activity.getMainLooper()), 0);
        // Throws if the chosen executor is null.
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        adapters.CredentialCallback resultCallback = new adapters.CredentialCallback(onResult, 16);
        support.Options helper = this.helper;
        // getClass() here only forces a NullPointerException if helper is null.
        helper.getClass();
        providers.ProviderLoader loader = new providers.ProviderLoader(activity, 1);
        credentials.CredentialProvider provider = null;
        // Prefer the platform provider on API 34+, otherwise fall back to a bundled one.
        if (Build.VERSION.SDK_INT >= 34) {
            credentials.FrameworkProvider frameworkProvider = new credentials.FrameworkProvider(activity);
            if (frameworkProvider.isAvailableOnDevice()) {
                provider = frameworkProvider;
            }
            // Also reached when the framework provider reports itself unavailable, so API 34 and
            // up can still fall back to the loader.
            if (provider == null) {
                provider = loader.load();
            }
        } else if (Build.VERSION.SDK_INT <= 33) {
            provider = loader.load();
        }
        if (provider != null) {
            provider.onGetCredential(activity, request, null, executor, resultCallback);
        } else {
            // With no provider the error goes to the callback directly on the calling thread, not
            // through the executor.
            resultCallback.onError(new errors.ProviderConfigException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", 0));
        }
    }
}
