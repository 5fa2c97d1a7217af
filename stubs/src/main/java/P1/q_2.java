package P1;

import android.content.Context;

// Stand-in for Google Play Billing's broadcast manager (not served here): the context, the purchases
// listener and the two purchase update receivers, registered while connected.
public final class q_2 {
    public final Context k;
    public final app.billing.PurchaseListener l;
    public final W0.o_2 n;
    public final W0.o_2 o;

    public q_2(Context context, app.billing.PurchaseListener listener) {
        this.k = context;
        this.l = listener;
        this.n = new W0.o_2(listener);
        this.n.a(context, "com.android.vending.billing.PURCHASES_UPDATED");
        this.o = new W0.o_2(listener);
        this.o.a(context, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
    }
}
