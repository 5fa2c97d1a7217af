/*
 * Tests of the handler lI that drives the codec queue nI, run against a real AAC decoder that
 * setUp configures and starts. Message codes 1 and 2 each carry an mI entry for a dequeued input
 * buffer, and afterwards the entry is expected in the static pool nI.p. Codec exceptions and
 * unknown codes are stored in queue.m instead of thrown, and code 3 opens queue.n. An lI built
 * without arguments instead works in dialog mode, forwarding button clicks to a listener and
 * dismissing the dialog held weakly in b.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Message;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsCodecTest {
    nI queue;
    lI handler;

    @Before
    public void start() throws Exception {
        // A started decoder is needed so input buffers can be dequeued and handed to the handler,
        // here with a 44.1 kHz stereo format.
        MediaCodec codec = MediaCodec.createDecoderByType("audio/mp4a-latm");
        codec.configure(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), null, null, 0);
        codec.start();
        queue = new nI(codec);
        handler = new lI(queue, Looper.getMainLooper());
    }

    /**
     * Sets field d to 1234, the value the first test expects back as the decoded buffer's
     * presentation time.
     */
    mI input(int index) {
        mI pending = new mI();
        pending.a = index;
        pending.d = 1234;
        return pending;
    }

    @Test
    public void queuesInputToTheCodecAndPoolsTheEntry() {
        mI pending = input(queue.j.dequeueInputBuffer(0));
        handler.handleMessage(Message.obtain(handler, 1, pending));
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The codec reports its output format first, then the decoded buffer.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, queue.j.dequeueOutputBuffer(info, 0));
        // Index 0 is the first output buffer, and its presentation time shows that d was passed
        // through to the codec.
        assertEquals(0, queue.j.dequeueOutputBuffer(info, 0));
        assertEquals(1234, info.presentationTimeUs);
        assertTrue(nI.p.contains(pending));
        mI secure = input(queue.j.dequeueInputBuffer(0));
        handler.handleMessage(Message.obtain(handler, 2, secure));
        // A null in queue.m shows the code-2 message stored no error.
        assertNull(queue.m.get());
        assertTrue(nI.p.contains(secure));
    }

    @Test
    public void codecErrorsAndUnknownMessagesAreStored() {
        // Index 99 was never handed out by the decoder, so queueing it throws, and the test
        // expects that exception in queue.m rather than raised.
        mI pending = input(99);
        handler.handleMessage(Message.obtain(handler, 1, pending));
        assertTrue(queue.m.get() instanceof RuntimeException);
        assertTrue(nI.p.contains(pending));
        // Code 9 is not handled, so it is stored as an IllegalStateException whose message is the
        // code itself.
        handler.handleMessage(Message.obtain(handler, 9));
        assertEquals("9", ((IllegalStateException) queue.m.get()).getMessage());
        assertFalse(queue.n.open);
        handler.handleMessage(Message.obtain(handler, 3));
        assertTrue(queue.n.open);
    }

    @Test
    public void dialogModeForwardsButtonsAndDismisses() {
        List<Object> seen = new ArrayList<>();
        DialogInterface dialog = new DialogInterface() {
            public void cancel() {}
            public void dismiss() { seen.add("dismissed"); }
        };
        lI dialogHandler = new lI();
        dialogHandler.b = new WeakReference<>(dialog);
        DialogInterface.OnClickListener listener = (d, which) -> { seen.add(d); seen.add(which); };
        // In dialog mode the what value -2 goes to the listener carried in obj, together with the
        // dialog from b as its first argument.
        dialogHandler.handleMessage(Message.obtain(dialogHandler, -2, listener));
        // Code 1 dismisses the dialog carried in obj.
        dialogHandler.handleMessage(Message.obtain(dialogHandler, 1, dialog));
        assertEquals(List.of(dialog, -2, "dismissed"), seen);
    }
}
