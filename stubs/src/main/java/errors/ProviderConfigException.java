package errors;

// Stand-in for androidx.credentials' GetCredentialProviderConfigurationException (no provider found).
// Only its message is read.
public final class ProviderConfigException extends Exception {
    public ProviderConfigException(String message, String type, int flags) {
        super(message);
    }
}
