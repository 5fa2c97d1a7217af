package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the ads SDK's asynchronous codec input queue (not served here): the state lI uses.
public final class nI {
    // Pool of spent input entries (mI), shared by all queues.
    public static final ArrayDeque p = new ArrayDeque();
    // Serializes secure queueing across all queues.
    public static final Object q = new Object();

    public final MediaCodec j;
    // The codec error to report (see Av.p).
    public final AtomicReference m = new AtomicReference();
    public final Condition n = new Condition();

    public nI(MediaCodec codec) {
        this.j = codec;
    }

    // A condition that others wait for; b() opens it.
    public static final class Condition {
        public volatile boolean open;

        public final void b() {
            open = true;
        }
    }
}
