package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's clipped media period (not served here): the state that II reads.
public class JI {
    // Start position; 0 means the clip begins at the stream start.
    public long startPosition;
    // End position; Long.MIN_VALUE means no end.
    public long n = Long.MIN_VALUE;
    public boolean discontinuityPending;
    // Long.MIN_VALUE once the period has read to the end of its source.
    public long readPosition;

    // Whether a discontinuity is still to be reported.
    public boolean o() {
        return discontinuityPending;
    }

    public long e() {
        return readPosition;
    }
}
