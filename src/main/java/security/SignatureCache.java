package security;

/**
 * The app's signing certificate digest, computed once per process. null until the first read.
 */
public final class SignatureCache {
    public static String cachedSignature;
}
