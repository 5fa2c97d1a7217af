/*
 * Completes a pending WebView JavaScript dialog from a no-argument Kotlin function, either
 * confirming or cancelling the stored JsResult.
 */
package app.billing;

import android.webkit.JsResult;

/**
 * Which action invoke() takes depends only on the mode value fixed at construction.
 */
public final class JsResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final JsResult jsResult;

    public JsResultAction(JsResult jsResult, int mode) {
        super(0);
        this.mode = mode;
        this.jsResult = jsResult;
    }

    // Modes 0 to 2 confirm the dialog, any other mode cancels it.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // A null jsResult turns every mode into a no-op that still returns Unit, so
                // callers need not check it first.
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Cancelling tells the page that the dialog was dismissed rather than accepted.
                if (jsResult != null) {
                    jsResult.cancel();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
