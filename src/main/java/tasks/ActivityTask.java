package tasks;

import android.webkit.WebView;

import app.billing.AuthClient;
import app.billing.AuthResultHandler;
import app.billing.ErrorResult;
import app.billing.LoginResultHandler;
import app.billing.SessionResult;
import app.billing.SuccessResult;

import com.pelnoria.game.MainActivity;
import com.pelnoria.game.TelegramLoginActivity;

/**
 * Kind 2 runs the script arg in MainActivity's WebView. Kinds 3 and 4 run on an executor and sign
 * in at the server with the Google id token of the SuccessResult arg: kind 3 for MainActivity, kind
 * 4 for the login screen, which then stores the google method and opens the game.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final Object arg;

    public ActivityTask(Object activity, int kind, Object arg) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                MainActivity mainActivity = (MainActivity) this.activity;
                ((WebView) mainActivity.binding.webView).evaluateJavascript((String) this.arg, null);
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.activity;
                SessionResult session = AuthClient.signInWithGoogle(((SuccessResult) this.arg).idToken);
                mainActivity.runOnUiThread(new LoginResultHandler(session, mainActivity, 2));
                break;
            }
            default: {
                TelegramLoginActivity loginActivity = (TelegramLoginActivity) this.activity;
                SessionResult session = AuthClient.signInWithGoogle(((SuccessResult) this.arg).idToken);
                if (session.success) {
                    ((AuthClient) loginActivity.authClientLazy.getValue()).prefs.edit().putString("auth_method", "google").apply();
                    loginActivity.runOnUiThread(new UiStateTask(loginActivity, 7));
                } else {
                    new AuthResultHandler(loginActivity, 1).invoke(new ErrorResult(session.error));
                }
                break;
            }
        }
    }
}
