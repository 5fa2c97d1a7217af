package app.billing;

import android.widget.Toast;

import com.pelnoria.game.TelegramLoginActivity;

import actions.ActivityTask;
import errors.AuthError;
import flow.AuthErrorTask;
import flow.AuthFlowController;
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
            AuthError e = (AuthError) o;
            AuthFlowController authFlow = (AuthFlowController) target;
            authFlow.getExecutor().execute(new AuthErrorTask(authFlow, e, 0));
        } else {
            CredentialResult result = (CredentialResult) o;
            TelegramLoginActivity activity = (TelegramLoginActivity) target;
            if (result instanceof CredentialSuccess) {
                activity.executor.execute(new ActivityTask(activity, 4, result));
            } else if (result instanceof NoGoogleAccount) {
                activity.setLoading(false);
                Toast.makeText(activity, "No Google account available", Toast.LENGTH_LONG).show();
            } else if (result instanceof CredentialError) {
                activity.setLoading(false);
                Toast.makeText(activity, ((CredentialError) result).message, Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
