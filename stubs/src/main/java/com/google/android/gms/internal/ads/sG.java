package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's sample buffer (not served here).
public final class sG {
    // Flags; 4 marks the end of the stream.
    public int b;
    // Whether the sample waits for decryption keys.
    public boolean f;
    // The sample's time.
    public long g;

    public final void i() {
        b = 0;
        f = false;
    }
}
