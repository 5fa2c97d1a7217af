package credentials;

import java.util.List;

// Stand-in for androidx.credentials' GetCredentialRequest (the options asked of a provider). No provider
// here reads the options (the device has no Google account).
public final class CredentialRequest {
    public CredentialRequest(List options) {
    }
}
