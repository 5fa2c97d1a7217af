package app;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.billing.JsResultAction;

import com.pelnoria.game.MainActivity;

/**
 * The game page's JS dialogs go through MainActivity.showDialog, and its file inputs through the
 * activity's result launcher.
 */
public final class GameWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public GameWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // An alert can only be confirmed, so it shows no Cancel button.
        MainActivity.showDialog(activity, message, false, new JsResultAction(result, 0), new JsResultAction(result, 2));
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        MainActivity.showDialog(activity, message, true, new JsResultAction(result, 1), new JsResultAction(result, 3));
        return true;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.fileChooserCallback = filePathCallback;
        activity.activityLauncher.launch(fileChooserParams.createIntent());
        return true;
    }
}
