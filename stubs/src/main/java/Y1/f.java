/*
 * Sets decor fitting, through system UI layout flags below API 30.
 */
package Y1;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Stand-in for androidx.core's WindowCompat: whether the decor fits the system windows. */
public final class f {
    public static void r(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fits ? visibility & ~layoutFlags : visibility | layoutFlags);
    }
}
