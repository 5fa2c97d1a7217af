/*
 * Handles JavaScript window.open and window.close for a login WebView, with mode choosing the
 * role. Mode 1 serves the main page and turns each new-window request into a fresh WebView shown
 * in a Dialog. Mode 0 serves that popup and dismisses the Dialog when the page closes itself. The
 * activity's dialog field is the shared state, holding one popup Dialog, and any earlier one is
 * dismissed before a new one is shown. Other modes fall back to default WebChromeClient handling.
 */
package app.billing

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Message
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelnoria.game.TelegramLoginActivity

@SuppressLint("SetJavaScriptEnabled")
class LoginWebChromeClient(val activity: TelegramLoginActivity, val mode: Int) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        when (mode) {
            // Popup: popup's JS called window.close() — tear down this Dialog
            0 -> {
                activity.dialog?.dismiss()
                // Clearing the field leaves the activity without a reference to a dismissed
                // Dialog.
                activity.dialog = null
            }
            else -> super.onCloseWindow(window)
        }
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        when (mode) {
            // Main: intercept popups and route them through a new Dialog-hosted WebView
            1 -> {
                val popup = WebView(activity).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.setSupportMultipleWindows(true)
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    // Lets the popup keep cookies from sites other than its top-level page.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    webViewClient = WebViewClient()
                    // Mode 0 routes the popup's window.close to the dismiss branch. It also sends
                    // its own window.open requests to default handling, so popups never nest.
                    webChromeClient = LoginWebChromeClient(activity, mode = 0)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                // The earlier popup is dismissed before the field is overwritten, so it cannot
                // stay on screen untracked.
                activity.dialog?.dismiss()
                val d = Dialog(activity).apply {
                    setContentView(popup)
                    setOnDismissListener(PopupDismissListener(popup))
                    show()
                }
                activity.dialog = d
                (resultMsg.obj as WebView.WebViewTransport).webView = popup
                // The transport hands the popup to WebView, and sendToTarget lets it load the
                // requested page there. Returning true reports that a window was created.
                resultMsg.sendToTarget()
                return true
            }

            else -> return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }
}
