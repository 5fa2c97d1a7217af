package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's format holder (not served here).
public final class Kk {
    // The format read (a q_2).
    public Object k;
}
