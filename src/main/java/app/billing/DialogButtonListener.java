/*
 * Click listener for a dialog button that dismisses the dialog and then runs a no-argument
 * callback. Kind 0 serves the positive button and any other value the negative one; the two differ
 * only in the parameter name used by the null checks.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final kotlin.jvm.functions.Function0 listener;

    public DialogButtonListener(Dialog dialog, kotlin.jvm.functions.Function0 listener, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function0 listener = this.listener;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(listener, "$onPositive");
                // Dismissal comes first, so the callback runs after the dialog has been told to
                // close.
                dialog.dismiss();
                listener.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(listener, "$onNegative");
                dialog.dismiss();
                listener.invoke();
                break;
        }
    }
}
