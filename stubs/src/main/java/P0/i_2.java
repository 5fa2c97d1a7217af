package P0;

import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.wg;
import com.google.android.gms.internal.ads.zu;

// Stand-in for the ads SDK's click URL callback (not served here): it hands the resolved URL to
// the tracker.
public final class i_2 {
    public final bf view;
    public final wg settings;
    public final zu tracker;
    public final oo reporter;
    public final int kind;
    public final boolean flag;

    public i_2(bf view, wg settings, zu tracker, oo reporter, int kind, boolean flag) {
        this.view = view;
        this.settings = settings;
        this.tracker = tracker;
        this.reporter = reporter;
        this.kind = kind;
        this.flag = flag;
    }

    public final void a(Object url) {
        tracker.urls.add((String) url);
    }
}
