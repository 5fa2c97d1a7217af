package com.pelnoria.game;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import app.billing.LazyFactory;
import app.billing.LoginWebChromeClient;
import app.billing.TelegramJsBridge;

import callbacks.ButtonClickListener;

import e.h_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The login screen. The game server's login page calls AndroidBridge.onTelegramAuth; the Google
 * button asks for a Google credential. Either way a good login opens MainActivity.
 */
public final class TelegramLoginActivity extends h_2 {
    /** Server checks run here one at a time, off the UI thread. It is shut down in onDestroy. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The Dialog that hosts the page's popup window, if one is open. */
    public Dialog dialog;
    public final Lazy authClientLazy = LazyKt.lazy(new LazyFactory(this, 1));
    public final Lazy credentialLazy = LazyKt.lazy(new LazyFactory(this, 0));
    public ProgressBar progressBar;
    public Button googleButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_telegram_login);
        progressBar = (ProgressBar) findViewById(R.id.loginProgress);
        googleButton = (Button) findViewById(R.id.btnGoogleLogin);
        WebView webView = (WebView) findViewById(R.id.loginWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Popups reach LoginWebChromeClient.onCreateWindow only with multiple windows on.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new LoginWebChromeClient(this, 1));
        webView.addJavascriptInterface(new TelegramJsBridge(this), "AndroidBridge");
        googleButton.setOnClickListener(new ButtonClickListener(this, 0));
        webView.loadUrl("https://game-server.example/login.php?platform=android&distribution=full");
    }

    /** Shows the spinner and blocks the Google button while a login is checked. */
    public final void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        googleButton.setEnabled(!loading);
    }

    @Override
    public final void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
