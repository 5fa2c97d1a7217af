package K;

import android.view.Window;

import B1.e_2;

/** Stand-in for androidx.core's insets controller on API 26 to 29. */
public final class y0_2 extends x0_2 {
    public y0_2(Window window, e_2 softwareKeyboard) {
        super(window, softwareKeyboard);
    }
}
