package playbilling;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.y0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

// Stand-in for Google Play Billing's client (BillingClientImpl, not served here). No Play Store is
// installed, so nothing connects it; only ServiceConnector.onServiceConnected makes it ready.
public final class BillingConnection {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int state;
    public final String libraryVersion = "7.1.1";
    public final Context context;
    public ServiceConnector serviceConnection;
    // Receivers and the purchases listener, set once the service is connected.
    public P1.q_2 d;
    // The bound billing service.
    public IBinder g;
    public ExecutorService v = Executors.newCachedThreadPool();
    // What the connected service supports: subscriptions, extra buy params, pending purchases,
    // offer tokens, sku package name, multi-item purchases, ProductDetails.
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean ackSupported;
    // Pending purchases options and whether alternative billing is on (never here).
    public final support.Options t;
    public boolean u;
    final app.billing.PurchaseListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingConnection(support.Options options, Context context, app.billing.PurchaseListener listener) {
        this.t = options;
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public boolean isReady() {
        return state == 2 && g != null && serviceConnection != null;
    }

    public void logFailure(y0_2 event) {
        o_2.d("BillingLogger", "Operation " + event.operation + " failed (reason " + event.reason + "): "
                + event.result.responseCode + " " + event.result.c);
    }

    public void logSuccess(y0_2 event) {
        o_2.d("BillingLogger", "Operation " + event.operation + " succeeded.");
    }

    // Runs call on the executor. If it has not finished after timeoutMs, it is cancelled and
    // onTimeout runs on handler. Null when the call can't be scheduled (client ended).
    public Future runAsync(Callable call, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            Future future = v.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    o_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, timeoutMs);
            return future;
        } catch (Exception e) {
            o_2.f("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    public Handler getHandler() {
        return handler;
    }

    // A launch that failed goes to the purchases listener without purchases.
    public void c(results.BillingOutcome result) {
        listener.onPurchasesUpdated(result, null);
    }

    // The outcome to report when runAsync could not schedule a call.
    public results.BillingOutcome resultForFailedCall() {
        return state == 0 || state == 3 ? Results.SERVICE_DISCONNECTED : Results.a("Could not schedule the billing call.", 6);
    }

    public void queryProductDetailsAsync(List productIds, app.billing.PurchaseListener callback) {
        o_2.e("BillingClient", "No billing service to query " + productIds + ".");
        callback.onProductDetailsResponse(Results.UNAVAILABLE, new ArrayList());
    }

    public void queryPurchasesAsync(app.billing.PurchaseListener callback) {
        o_2.e("BillingClient", "No billing service to query purchases.");
        callback.onPurchaseHistoryRestored(Results.UNAVAILABLE, new ArrayList());
    }
}
