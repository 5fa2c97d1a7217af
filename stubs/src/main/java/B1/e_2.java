package B1;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for two androidx.core helpers that share this name: the splash screen (built from an
 * Activity) and the software keyboard controller (built from a View).
 */
public class e_2 {
    public final Activity activity;
    public final View view;

    public e_2(Activity activity) {
        this.activity = activity;
        this.view = null;
    }

    public e_2(View view) {
        this.activity = null;
        this.view = view;
    }

    /**
     * Installs the splash screen. The app sets no splash theme, so the activity keeps its own theme
     * and there is nothing more to apply.
     */
    public void s() {
    }
}
