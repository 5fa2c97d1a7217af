/*
 * Hides MainActivity's progress bar whenever the WebView reports a finished page load, keeping
 * WebViewClient's default handling for everything else.
 */
package app;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnoria.game.MainActivity;

/**
 * Kind 0 hides MainActivity's spinner once the game page has loaded.
 */
public final class GameWebViewClient extends WebViewClient {
    public final int kind;
    public final MainActivity activity;

    public GameWebViewClient(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs for every finished load and never reads kind, so the bar hides for any kind.
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
