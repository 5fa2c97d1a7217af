package com.google.android.gms.internal.play_billing;

/** Stand-in for androidx.core's WindowInsetsControllerCompat implementation base. */
public abstract class z_2 {
    /** Hides the system bars. */
    public abstract void l();

    /** Lets a swipe show the hidden bars for a moment. */
    public abstract void A();

    /** Shows the given inset types. */
    public abstract void B(int types);
}
