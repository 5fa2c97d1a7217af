package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

// Stand-in for the ads SDK's pending codec input (not served here).
public final class mI {
    public int a;
    public int b;
    public final MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
