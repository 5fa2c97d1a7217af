package com.google.android.gms.internal.ads;

// Stand-in for Google Play Billing's ProductDetailsParams builder (not served here; the shrinker
// put it in this package): the product details and the offer token.
public final class bk {
    public Object k;
    public String l;

    public bk(int kind, boolean flag) {
    }
}
