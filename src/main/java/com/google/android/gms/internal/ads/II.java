/*
 * Wraps another wJ and checks period.o() before each read. While it returns true, a() reports
 * false and b() and c() return -3 without calling the wrapped stream. c() also rewrites the
 * leading and trailing values on a -5 format result. Once the stream reaches period.n, c() ends it
 * by setting buffer flag 4 and latching b. j() only forwards.
 */
package com.google.android.gms.internal.ads;

public final class II implements wJ {
    public final wJ a;
    public final JI c;
    /**
     * Latched true once c() reaches the end. Nothing shown resets it, so every later c() returns
     * -4 straight away.
     */
    public boolean b;

    public II(JI period, wJ stream) {
        this.c = period;
        this.a = stream;
    }

    @Override // com.google.android.gms.internal.ads.wJ
    public final boolean a() {
        JI period = this.c;
        if (!period.o()) {
            return this.a.a();
        }
        return false;
    }

    @Override // com.google.android.gms.internal.ads.wJ
    public final int b(long position) {
        JI period = this.c;
        if (period.o()) {
            return -3;
        }
        return this.a.b(position);
    }

    @Override // com.google.android.gms.internal.ads.wJ
    public final int c(Kk holder, sG buffer, int readFlags) {
        boolean unbounded;
        JI period = this.c;
        if (period.o()) {
            return -3;
        }
        boolean ended = this.b;
        if (ended) {
            buffer.b = 4;
            return -4;
        }
        // Read before the wrapped read, so the -3 end test below uses the value from before this
        // call.
        long readPosition = period.e();
        int result = this.a.c(holder, buffer, readFlags);
        if (result == -5) {
            q_2 format = (q_2) holder.k;
            format.getClass();
            int trailing = format.F;
            int leading = format.E;
            if (leading != 0 || trailing != 0) {
                // The trailing value is kept only when period.n is Long.MIN_VALUE, the leading
                // value only when the clip starts at the stream start.
                unbounded = period.n == Long.MIN_VALUE;
                int keptTrailing = unbounded ? trailing : 0;
                jK builder = new jK(format);
                builder.D = period.startPosition != 0 ? 0 : leading;
                builder.E = keptTrailing;
                holder.k = new q_2(builder);
                return -5;
            }
            return -5;
        }
        // When period.n is Long.MIN_VALUE, no end test is made and the wrapped result passes
        // through unchanged.
        long end = period.n;
        if (end == Long.MIN_VALUE) {
            return result;
        }
        // Example: with end 5000, a -4 sample whose g is 5000 or more ends the stream. A -3 also
        // ends it when readPosition was Long.MIN_VALUE and buffer.f is false.
        if ((result == -4 && buffer.g >= end) || (result == -3 && readPosition == Long.MIN_VALUE && !buffer.f)) {
            buffer.i();
            buffer.b = 4;
            this.b = true;
            return -4;
        }
        return result;
    }

    @Override // com.google.android.gms.internal.ads.wJ
    public final void j() {
        this.a.j();
    }
}
