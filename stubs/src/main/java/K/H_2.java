package K;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat: the insets listener setter. */
public final class H_2 {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
