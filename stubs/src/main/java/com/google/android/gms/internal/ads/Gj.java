package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the ads SDK's click source (not served here): it keeps the click messages H9.b hands it.
public class Gj {
    public final List<Map> clicks = new CopyOnWriteArrayList<>();
}
