/*
 * A Handler with two modes, fixed by a. Mode 0 runs on the given looper and applies queued codec
 * work: what 1 queues a plain input buffer, 2 queues a secure one under the nI.q lock, 3 calls
 * queue.n.b(), and 4 applies a parameter Bundle. A RuntimeException from any step, or an unknown
 * what, goes to Av.p with queue.m. Mode 1 forwards dialog button clicks and dismiss requests.
 */
package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class lI extends Handler {
    // 0: feeds queued input buffers to the codec, 1: forwards dialog button messages.
    public final int a;
    /**
     * Holds the nI queue in mode 0. In mode 1 it must hold a WeakReference to the dialog before
     * any button message arrives.
     */
    public Object b;

    public lI(nI queue, Looper looper) {
        super(looper);
        this.a = 0;
        this.b = queue;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.a) {
            case 0:
                int what = message.what;
                mI pending = null;
                nI queue = (nI) this.b;
                if (what != 1) {
                    if (what != 2) {
                        if (what == 3) {
                            queue.n.b();
                        } else if (what == 4) {
                            try {
                                queue.j.setParameters((Bundle) message.obj);
                            } catch (RuntimeException e) {
                                Av.p(queue.m, e);
                            }
                        } else {
                            Av.p(queue.m, new IllegalStateException(String.valueOf(message.what)));
                        }
                    } else {
                        pending = (mI) message.obj;
                        int index = pending.a;
                        MediaCodec.CryptoInfo cryptoInfo = pending.c;
                        long timeUs = pending.d;
                        int flags = pending.e;
                        try {
                            // Holding nI.q makes secure queueing wait for any other code that
                            // locks the same object.
                            synchronized (nI.q) {
                                queue.j.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            Av.p(queue.m, e2);
                        }
                    }
                } else {
                    pending = (mI) message.obj;
                    int index = pending.a;
                    int size = pending.b;
                    long timeUs = pending.d;
                    int flags = pending.e;
                    try {
                        queue.j.queueInputBuffer(index, 0, size, timeUs, flags);
                    } catch (RuntimeException e3) {
                        Av.p(queue.m, e3);
                    }
                }
                // Only what 1 and 2 set pending, so only their mI entries go back to the shared
                // pool nI.p, under the pool's own lock. This happens whether or not the codec call
                // threw.
                if (pending != null) {
                    ArrayDeque pool = nI.p;
                    synchronized (pool) {
                            pool.add(pending);
                    }
                }
                break;
            default:
                switch (message.what) {
                    case -3:
                    case -2:
                    // The three codes match DialogInterface's neutral, negative and positive
                    // button constants. The dialog passed to the listener is null once the weak
                    // reference has been cleared.
                    case -1:
                        ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.b).get(), message.what);
                        break;
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        break;
                }
        }
    }

    /**
     * The mode 1 constructor leaves b null and binds to the calling thread's looper.
     */
    public lI() {
        super();
        this.a = 1;
    }
}
