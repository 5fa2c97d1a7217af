package w1;

import android.util.Log;

// Stand-in for the ads SDK's logger (not served here).
public final class i_2 {
    public static void i(String message) {
        Log.w("Ads", message);
    }
}
