package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the ads SDK's background executors (not served here).
public final class Rd {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
