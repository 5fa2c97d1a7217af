package F1;

// Stand-in for Google Mobile Ads' rewarded ad load callback (the ad service is not served here).
public abstract class b_2 {
    // The load failed.
    public abstract void b(m1.k_2 loadAdError);

    // The ad was loaded.
    public abstract void d(Object ad);
}
