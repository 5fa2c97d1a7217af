package m1;

// Stand-in for Google Mobile Ads' load error (the ad service is not served here).
public final class k_2 {
    // The error's message.
    public final Object c;

    public k_2(String message) {
        this.c = message;
    }
}
