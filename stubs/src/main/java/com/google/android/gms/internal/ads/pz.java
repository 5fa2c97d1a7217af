package com.google.android.gms.internal.ads;

// Stand-in for a runnable shared by the ads SDK and Play Billing (neither served here).
// Kind 0: hands a done future's value to its click URL callback (Il).
// Kind 16: Play Billing's acknowledge timed out (PurchaseTask).
public final class pz implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public pz(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((P0.i_2) b).a(((R2.a_2) a).join());
        } else {
            playbilling.BillingConnection client = (playbilling.BillingConnection) a;
            client.logFailure(playbilling.LogEvents.failure(24, 3, playbilling.Results.SERVICE_TIMEOUT));
            listeners.AckCallback.onResult(playbilling.Results.SERVICE_TIMEOUT);
        }
    }
}
