package views;

import android.view.View;

/**
 * The views of a screen that its code uses, found once at creation. kind tells which layout they
 * come from.
 */
public final class ActivityBinding {
    public final int kind;
    public final View root;
    public final View loginLayout;
    public final View progressBar;
    public final View loginButton;
    public final View webView;

    public ActivityBinding(View root, View loginLayout, View progressBar, View loginButton, View webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.loginLayout = loginLayout;
        this.progressBar = progressBar;
        this.loginButton = loginButton;
        this.webView = webView;
    }
}
