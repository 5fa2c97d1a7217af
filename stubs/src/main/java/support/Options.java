package support;

// Stand-in for Google Play services' options holder (not served here); callers only keep it.
public final class Options {
    public Options(int kind) {
    }
}
