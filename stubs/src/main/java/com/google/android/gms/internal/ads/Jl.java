package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Stand-in for the ads SDK's registry of message handlers by name (not served here).
public class Jl {
    public final HashMap<String, List<I9>> handlers = new HashMap<>();

    // Removes the handler from those registered under the name.
    public void d(String name, I9 handler) {
        List<I9> list = handlers.get(name);
        if (list != null) {
            list.remove(handler);
        }
    }
}
