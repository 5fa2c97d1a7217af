package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' ad error (the ad service is not served here).
public final class in {
    // The error's message.
    public final Object c;

    public in(String message) {
        this.c = message;
    }
}
