package K;

import android.view.View;
import android.view.Window;

import B1.e_2;

import com.google.android.gms.internal.play_billing.z_2;

/** Stand-in for androidx.core's insets controller before API 30: system UI visibility flags. */
public class x0_2 extends z_2 {
    public final Window window;
    public final e_2 softwareKeyboard;

    public x0_2(Window window, e_2 softwareKeyboard) {
        this.window = window;
        this.softwareKeyboard = softwareKeyboard;
    }

    private void flags(int add, int clear) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() | add) & ~clear);
    }

    @Override
    public final void l() {
        flags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, 0);
    }

    @Override
    public final void A() {
        flags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public final void B(int types) {
        // Ignores types and clears both bar flags, where androidx clears only the flags for the
        // bar types passed.
        flags(0, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
