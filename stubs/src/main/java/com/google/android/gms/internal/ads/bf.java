package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's ad view (not served here); nothing is read from it.
public class bf {
}
