/*
 * Kotlin one-argument function that sends authentication outcomes back into TelegramLoginActivity
 * and always returns Unit. Kind 0 treats the argument as a LoginResult, while any other kind
 * treats it as an ErrorResult and passes it to AuthErrorTask on the activity's executor.
 */
package app.billing;

import android.widget.Toast;

import com.pelnoria.game.TelegramLoginActivity;

import tasks.ActivityTask;
import flow.AuthErrorTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind; // 0=credential result, otherwise auth error
    public final Object target;

    public AuthResultHandler(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        if (kind != 0) {
            // The casts throw ClassCastException if the argument or target does not match the
            // kind.
            ErrorResult e = (ErrorResult) o;
            TelegramLoginActivity authFlow = (TelegramLoginActivity) target;
            authFlow.executor.execute(new AuthErrorTask(authFlow, e, 0));
        } else {
            LoginResult result = (LoginResult) o;
            TelegramLoginActivity activity = (TelegramLoginActivity) target;
            // Only success goes on to further work, queued as ActivityTask kind 4 with the result,
            // while the failure branches switch off loading and show a toast.
            if (result instanceof SuccessResult) {
                activity.executor.execute(new ActivityTask(activity, 4, result));
            } else if (result instanceof NoGoogleAccount) {
                activity.setLoading(false);
                Toast.makeText(activity, "No Google account available", Toast.LENGTH_LONG).show();
            } else if (result instanceof ErrorResult) {
                activity.setLoading(false);
                Toast.makeText(activity, ((ErrorResult) result).message, Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
