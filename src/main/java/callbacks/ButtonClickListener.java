package callbacks;

import android.content.Intent;
import android.view.View;

import app.billing.AuthResultHandler;
import app.billing.CredentialRequester;

import com.pelnoria.game.MainActivity;
import com.pelnoria.game.TelegramLoginActivity;

/**
 * Kind 3 is MainActivity's login button: it opens the login screen and finishes. Any other kind is
 * the login screen's Google button: it asks for a Google credential.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                MainActivity activity = (MainActivity) this.target;
                activity.startActivity(new Intent(activity, TelegramLoginActivity.class));
                activity.finish();
                break;
            }
            default: {
                TelegramLoginActivity activity = (TelegramLoginActivity) this.target;
                activity.setLoading(true);
                ((CredentialRequester) activity.credentialLazy.getValue()).requestCredential(activity, false, new AuthResultHandler(activity, 0));
                break;
            }
        }
    }
}
