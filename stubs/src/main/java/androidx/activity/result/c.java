package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.C_2;

/** Stand-in for androidx.activity's ActivityResultLauncher: starts the contract's intent for a result. */
public final class c {
    public final Activity activity;
    public final C_2 contract;
    public final int requestCode;

    public c(Activity activity, C_2 contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    /** Launches with the given input. */
    public final void launch(Intent input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
