/*
 * Implements a map-driven listener with two behaviours chosen by j. Mode 0 forwards each call to a
 * delegate for as long as a weakly held object is still reachable. Mode 1 handles a click message
 * by reading its URL and chaining follow-up work onto the future that H9.a returns.
 */
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class Il implements I9 {
    // Selects which of the two listener behaviours runs.
    public final int j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;

    public Il(Gj source, wg settings, zu tracker, oo reporter) {
        this.j = 1;
        this.k = source;
        this.l = settings;
        this.m = tracker;
        this.n = reporter;
    }

    @Override // com.google.android.gms.internal.ads.I9
    public final void a(Object target, Map map) {
        switch (this.j) {
            case 0:
                // Once the weakly held object has been collected, the delegate is skipped and
                // registry.d receives the stored name and this listener.
                Object referent = ((WeakReference) this.k).get();
                if (referent == null) ((Jl) this.n).d((String) this.l, this);
                else ((I9) this.m).a(referent, map);
                break;
            default:
                bf view = (bf) target;
                H9.b(map, (Gj) this.k);
                String url = (String) map.get("u");
                // Without a u entry, only a log line is written and no further work is started.
                if (url == null) w1.i_2.i("URL missing from click GMSG.");
                else {
                    // The callback attached to this future carries the view and the three
                    // collaborators stored by the mode 1 constructor.
                    R2.a_2 future = H9.a(view, url);
                    Object tracker = this.m;
                    Object reporter = this.n;
                    Object settings = this.l;
                    future.a(new pz(future, 0, new P0.i_2(view, (wg) settings, (zu) tracker, (oo) reporter, 10, false)), Rd.a);
                }
                break;
        }
    }

    public Il(Jl registry, WeakReference reference, String name, I9 delegate) {
        this.j = 0;
        this.n = registry;
        this.k = reference;
        this.l = name;
        this.m = delegate;
    }
}
