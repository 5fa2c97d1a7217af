package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the ads SDK's click tracker (not served here): it keeps the resolved click URLs.
public class zu {
    public final List<String> urls = new CopyOnWriteArrayList<>();
}
