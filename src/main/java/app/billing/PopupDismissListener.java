package app.billing;

import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * Destroys the popup WebView when its dialog is dismissed
 */
public final class PopupDismissListener implements DialogInterface.OnDismissListener {
    public final WebView popup;

    public PopupDismissListener(WebView popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        popup.destroy();
    }
}
