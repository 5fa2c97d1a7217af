package views;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The views of a screen that its code uses, found once at creation. kind tells which layout they
 * come from.
 */
public final class ActivityBinding {
    public final int kind;
    public final FrameLayout root;
    public final LinearLayout loginLayout;
    public final ProgressBar progressBar;
    public final Button loginButton;
    public final WebView webView;

    public ActivityBinding(FrameLayout root, LinearLayout loginLayout, ProgressBar progressBar, Button loginButton, WebView webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.loginLayout = loginLayout;
        this.progressBar = progressBar;
        this.loginButton = loginButton;
        this.webView = webView;
    }
}
