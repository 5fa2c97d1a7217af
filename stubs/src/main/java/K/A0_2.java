package K;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import B1.e_2;

import com.google.android.gms.internal.play_billing.z_2;

/** Stand-in for androidx.core's insets controller on API 30+: wraps the window's own controller. */
public final class A0_2 extends z_2 {
    public final WindowInsetsController insetsController;
    public final e_2 softwareKeyboard;
    public Window c;

    public A0_2(WindowInsetsController controller, e_2 softwareKeyboard) {
        this.insetsController = controller;
        this.softwareKeyboard = softwareKeyboard;
    }

    @Override
    public final void l() {
        // The bars that B(7) shows again: status, navigation and caption bars.
        insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars() | WindowInsets.Type.captionBar());
    }

    @Override
    public final void A() {
        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public final void B(int types) {
        insetsController.show(types);
    }
}
