package tasks;

import android.content.Intent;

import app.billing.AuthClient;
import app.billing.AuthResultHandler;
import app.billing.ErrorResult;
import app.billing.SessionResult;

import com.pelnoria.game.MainActivity;
import com.pelnoria.game.TelegramLoginActivity;

/**
 * Kind 6 runs on the login screen's executor: it checks the saved Telegram auth with the server.
 * Success opens the game on the UI thread (kind 7); failure is reported through AuthResultHandler.
 */
public final class UiStateTask implements Runnable {
    public final int kind;
    public final TelegramLoginActivity activity;

    public UiStateTask(TelegramLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TelegramLoginActivity activity = this.activity;
        switch (this.kind) {
            case 6: {
                SessionResult session = ((AuthClient) activity.authClientLazy.getValue()).signInWithSavedAuth();
                if (session.success) {
                    activity.runOnUiThread(new UiStateTask(activity, 7));
                } else {
                    new AuthResultHandler(activity, 1).invoke(new ErrorResult(session.error));
                }
                break;
            }
            default:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
        }
    }
}
