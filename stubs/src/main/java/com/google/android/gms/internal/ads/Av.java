package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the ads SDK's codec error helper (not served here).
public final class Av {
    // Stores the exception in the holder for the queue to report.
    public static void p(Object holder, RuntimeException exception) {
        ((AtomicReference) holder).set(exception);
    }
}
