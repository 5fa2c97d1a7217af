/*
 * Passes the input intent through and wraps results unchanged.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** Stand-in for androidx.activity's StartActivityForResult contract. */
public final class C_2 {
    public final int kind;

    public C_2(int kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Context context, Intent input) {
        return input;
    }

    public final ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
