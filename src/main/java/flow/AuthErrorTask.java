package flow;

import android.widget.Toast;

import app.billing.ErrorResult;

import com.pelnoria.game.TelegramLoginActivity;

/**
 * Kind 0 moves to the UI thread; there the error's message is shown and loading is cleared.
 */
public final class AuthErrorTask implements Runnable {
    public final int kind;
    public final TelegramLoginActivity activity;
    public final ErrorResult error;

    public AuthErrorTask(TelegramLoginActivity activity, ErrorResult error, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            activity.runOnUiThread(new AuthErrorTask(activity, error, 1));
            return;
        }
        activity.setLoading(false);
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
