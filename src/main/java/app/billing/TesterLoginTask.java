/*
 * Runnable that carries out a login step and posts its SessionResult to the main activity through
 * LoginResultHandler on the UI thread. Kind 0 posts a tester login form to the game server; any
 * other kind signs in with saved authentication.
 */
package app.billing;

import com.pelnoria.game.MainActivity;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

public final class TesterLoginTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public TesterLoginTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // URLEncoder.encode declares a checked exception, so the body is wrapped and any Throwable
        // is rethrown unchanged.
        try {
            MainActivity mainActivity = this.activity;
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // getClass() only checks that the auth store is non-null.
                    mainActivity.getAuthStore().getClass();
                    SessionResult sessionResult = AuthClient.postForm("https://game-server.example/tester_login.php", "platform=android&distribution=full&secret=" + URLEncoder.encode("", "UTF-8"));
                    // Kind 0 is handed on here and kind 1 below; both run the same branch logic in
                    // the handler.
                    mainActivity.runOnUiThread(new LoginResultHandler(sessionResult, mainActivity, 0));
                    break;
                default:
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    SessionResult savedSession = mainActivity.getAuthStore().signInWithSavedAuth();
                    mainActivity.runOnUiThread(new LoginResultHandler(savedSession, mainActivity, 1));
                    break;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
