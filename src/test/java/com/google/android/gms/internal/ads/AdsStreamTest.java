/*
 * Tests of II, which sits between a caller and the anonymous wJ stream and is shaped by fields of
 * the period object JI. Each test sets period fields (n, startPosition, readPosition,
 * discontinuityPending) and then calls II.c. It checks the returned code, the flag bits left in
 * buffer.b, and the format placed in the holder. Because the stub counts its reads, a test can see
 * when II answered without calling through.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class AdsStreamTest {
    // Reads each result in turn; a sample is timed at 50 * its read count, a format read gives f.
    int[] results;
    int reads;
    q_2 f;
    JI period = new JI();
    II stream = new II(period, new wJ() {
        public boolean a() { return true; }
        public int b(long position) { return 7; }
        public int c(Kk holder, sG buffer, int flags) {
            // Sample times run 50, 100, 150…, so with period.n at 100 the second read is the first
            // to reach n.
            buffer.g = 50L * ++reads;
            holder.k = f;
            return results[reads - 1];
        }
        public void j() {}
    });

    /**
     * The builder's D and E end up, per the assertions below, in the built format's E and F
     * respectively.
     */
    static q_2 format(int delay, int padding) {
        jK builder = new jK();
        builder.D = delay;
        builder.E = padding;
        return new q_2(builder);
    }

    @Test
    public void clipsAtTheEndAndLatches() {
        period.n = 100;
        results = new int[] {-4, -4};
        sG buffer = new sG();
        // The first sample, at 50, is before n = 100, so b gets no flag.
        assertEquals(-4, stream.c(new Kk(), buffer, 0));
        assertEquals(0, buffer.b);
        assertEquals(-4, stream.c(new Kk(), buffer, 0));
        assertEquals(4, buffer.b);
        buffer.b = 0;
        // Once the end has been reached, the stream is not read again: reads stays at 2, yet -4 is
        // returned and flag 4 is set anew on the cleared buffer.
        assertEquals(-4, stream.c(new Kk(), buffer, 0));
        assertEquals(4, buffer.b);
        assertEquals(2, reads);
    }

    @Test
    public void nothingReadAtSourceEndEndsUnlessWaitingForKeysOrUnbounded() {
        results = new int[] {-4, -3, -3};
        period.readPosition = Long.MIN_VALUE;
        sG buffer = new sG();
        assertEquals(-4, stream.c(new Kk(), buffer, 0));
        period.n = 100;
        buffer.f = true;
        // While buffer.f is set, the stream's -3 passes through unchanged.
        assertEquals(-3, stream.c(new Kk(), buffer, 0));
        buffer.f = false;
        // With n set and f clear, the same -3 from the stream is turned into -4 with flag 4.
        assertEquals(-4, stream.c(new Kk(), buffer, 0));
        assertEquals(4, buffer.b);
    }

    @Test
    public void pendingDiscontinuityReadsNothing() {
        // With a discontinuity pending, c and b return -3 and a returns false, all without
        // touching the stream.
        period.discontinuityPending = true;
        assertEquals(-3, stream.c(new Kk(), new sG(), 0));
        assertEquals(-3, stream.b(5));
        assertFalse(stream.a());
        assertEquals(0, reads);
    }

    @Test
    public void formatKeepsDelayOnlyFromStreamStartAndPaddingOnlyWithoutEnd() {
        results = new int[] {-5, -5, -5, -5};
        f = format(5, 9);
        Kk holder = new Kk();
        // With n unset, the padding 9 is kept.
        assertEquals(-5, stream.c(holder, new sG(), 0));
        assertEquals(9, ((q_2) holder.k).F);
        period.n = 100;
        // Once n is set, the padding is cleared to 0 and the delay of 5 stays.
        stream.c(holder, new sG(), 0);
        assertEquals(5, ((q_2) holder.k).E);
        assertEquals(0, ((q_2) holder.k).F);
        period.startPosition = 50;
        // A nonzero start position clears the delay as well.
        stream.c(holder, new sG(), 0);
        assertEquals(0, ((q_2) holder.k).E);
        f = format(0, 0);
        // A format with nothing to clear is handed back as the very same object.
        stream.c(holder, new sG(), 0);
        assertSame(f, holder.k);
    }
}
