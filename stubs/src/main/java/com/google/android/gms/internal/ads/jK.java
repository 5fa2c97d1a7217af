package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's media format builder (not served here).
public final class jK {
    // Encoder delay and padding, in samples.
    public int D;
    public int E;

    public jK() {
    }

    public jK(q_2 format) {
        this.D = format.E;
        this.E = format.F;
    }
}
