package W0;

import com.google.android.gms.internal.ads.bk;

// Stand-in for Google Play Billing's ProductDetailsParams (not served here): the product and its
// offer token.
public final class c {
    public final f a;
    public final String b;

    public c(bk builder) {
        this.a = (f) builder.k;
        this.b = builder.l;
    }
}
