/*
 * Builds the value for a Kotlin lazy property of TelegramLoginActivity. Kind 0 gives a new
 * CredentialRequester and any other kind a new AuthClient, and each invoke call constructs a fresh
 * instance.
 */
package app.billing;

import com.pelnoria.game.TelegramLoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initialization holder for auth components
 */
public final class LazyFactory extends Lambda<Object> implements Function0<Object> {
    public final TelegramLoginActivity activity;
    public final int kind; // 0=CredentialRequester, otherwise AuthClient

    public LazyFactory(TelegramLoginActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return new CredentialRequester(activity);
        } else {
            return new AuthClient(activity);
        }
    }
}
