/*
 * a registers for one action, not exported on API 33 and up; b unregisters at most once per
 * registration.
 */
package W0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

// Stand-in for Google Play Billing's receiver of purchase update broadcasts (not served here). It
// passes on only the result; purchases are never taken from a broadcast.
public final class o_2 extends BroadcastReceiver {
    private final app.billing.PurchaseListener listener;
    private boolean registered;

    public o_2(app.billing.PurchaseListener listener) {
        this.listener = listener;
    }

    public void a(Context context, String action) {
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void b(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String tag = "BillingBroadcastManager";
        listener.onPurchasesUpdated(playbilling.Results.a(com.google.android.gms.internal.play_billing.o_2.c(tag, extras),
                com.google.android.gms.internal.play_billing.o_2.a(tag, extras)), null);
    }
}
