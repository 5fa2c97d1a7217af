package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's media sample stream (not served here). Reads return -5 for a format,
// -4 for a buffer and -3 for nothing read.
public interface wJ {
    // Whether a sample can be read now.
    boolean a();

    // Skips to the position; returns the number of samples skipped.
    int b(long position);

    // Reads a format into the holder or a sample into the buffer.
    int c(Kk holder, sG buffer, int readFlags);

    // Throws any error the stream has hit.
    void j();
}
