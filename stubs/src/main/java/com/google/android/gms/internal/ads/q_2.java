package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's media format (not served here): only the gapless values.
public final class q_2 {
    // Encoder delay and padding, in samples.
    public final int E;
    public final int F;

    public q_2(jK builder) {
        this.E = builder.D;
        this.F = builder.E;
    }
}
