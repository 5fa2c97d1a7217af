/*
 * Acts as a no-argument Kotlin function that builds a new object bound to the stored MainActivity
 * on every call: mode 0 yields a CredentialRequester, and any other mode yields an AuthClient.
 */
package app.billing;

import com.pelnoria.game.MainActivity;

public final class ActivityFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MainActivity activity;

    public ActivityFactory(MainActivity mainActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new CredentialRequester(this.activity);
            default:
                return new AuthClient(this.activity);
        }
    }
}
