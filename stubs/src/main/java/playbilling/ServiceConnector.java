package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.o_2;

// Stand-in for Google Play Billing's connection to the billing service (not served here). No Play
// Store is installed, so only a test calls onServiceConnected.
public final class ServiceConnector implements ServiceConnection {
    public final Object a = new Object();
    // Set when the client ends the connection; later callbacks are ignored.
    public boolean b;
    public callbacks.SetupListener c;
    private final BillingConnection client;

    public ServiceConnector(BillingConnection client, callbacks.SetupListener setupListener) {
        this.client = client;
        this.c = setupListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        o_2.d("BillingClient", "Billing service connected.");
        synchronized (a) {
            if (b) {
                return;
            }
            client.g = service;
            client.d = new P1.q_2(client.context, client.listener);
            // A service of the current version supports everything the launch path asks for.
            client.i = client.k = client.l = client.m = client.n = client.o = client.p = true;
            client.ackSupported = true;
            client.state = 2;
            client.logSuccess(LogEvents.success(6));
            if (c != null) {
                c.onSetupFinished(Results.OK);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        o_2.e("BillingClient", "Billing service disconnected.");
        synchronized (a) {
            if (b) {
                return;
            }
            client.g = null;
            client.state = 0;
        }
    }
}
