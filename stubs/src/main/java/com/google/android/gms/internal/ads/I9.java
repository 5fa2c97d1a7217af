package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for the ads SDK's ad message handler (not served here).
public interface I9 {
    void a(Object target, Map map);
}
