package P0;

import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.wg;
import com.google.android.gms.internal.ads.zu;

// Stand-in for the ads SDK's click URL callback (not served here): it hands the resolved URL to
// the tracker.
public final class i_2 {
    public final zu tracker;

    public i_2(bf view, wg settings, zu tracker, oo reporter, int kind, boolean flag) {
        this.tracker = tracker;
    }

    public final void a(Object url) {
        tracker.urls.add((String) url);
    }
}
