package errors;

// Stand-in for androidx.credentials' NoCredentialException (the device holds no matching credential).
public final class NoCredentialException extends Exception {
    public NoCredentialException(String message) {
        super(message);
    }
}
