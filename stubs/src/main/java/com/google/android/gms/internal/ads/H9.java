package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for the ads SDK's click message helpers (not served here).
public final class H9 {
    // Hands the click message to its source.
    public static void b(Map map, Gj source) {
        source.clicks.add(map);
    }

    // Resolves the click URL. Without an ad service there are no click signals to add, so the
    // future completes with the URL as given.
    public static R2.a_2 a(bf view, String url) {
        R2.a_2 future = new R2.a_2();
        future.complete(url);
        return future;
    }
}
