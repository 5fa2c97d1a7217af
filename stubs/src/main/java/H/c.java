package H;

import android.app.Activity;

import B1.e_2;

/** Stand-in for androidx.core's splash screen on API 31+, where the platform shows it. */
public final class c extends e_2 {
    public c(Activity activity) {
        super(activity);
    }
}
