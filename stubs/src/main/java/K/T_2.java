package K;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's ViewCompat static state: the per-view map. */
public final class T_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
