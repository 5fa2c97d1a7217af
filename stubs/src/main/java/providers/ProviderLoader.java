package providers;

import android.content.Context;

// Stand-in for androidx.credentials' loader of a bundled (Play services) provider. None is bundled here.
public final class ProviderLoader {
    public ProviderLoader(Context context, int flags) {
    }

    public credentials.CredentialProvider load() {
        return null;
    }
}
