/*
 * Runnable that turns a SessionResult into a screen change on the main activity: a successful
 * result loads the game and any other shows the login layout. TesterLoginTask posts it with
 * runOnUiThread, so run executes on the UI thread.
 */
package app.billing;

import com.pelnoria.game.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultHandler implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final SessionResult result;

    public LoginResultHandler(SessionResult sessionResult, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.result = sessionResult;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        SessionResult result = this.result;
        // All three kinds behave alike. They differ only in the name given to the null check,
        // which appears in its exception message.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only result.success decides the branch.
                if (result.success) {
                    activity.loadGame();
                } else {
                    activity.showLoginLayout();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.success) {
                    activity.loadGame();
                } else {
                    activity.showLoginLayout();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "$session");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.success) {
                    activity.loadGame();
                } else {
                    activity.showLoginLayout();
                }
                break;
        }
    }
}
