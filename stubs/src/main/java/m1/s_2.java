package m1;

import com.google.android.gms.internal.ads.in;

// Stand-in for Google Mobile Ads' full-screen content callback (the ad service is not served here).
public abstract class s_2 {
    // The ad was closed.
    public abstract void a();

    // The ad could not be shown.
    public abstract void c(in adError);
}
