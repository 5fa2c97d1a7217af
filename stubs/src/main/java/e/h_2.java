package e;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.c;
import androidx.fragment.app.C_2;

/**
 * Stand-in for androidx's AppCompatActivity (ComponentActivity): the back-press dispatcher and
 * activity-result launchers.
 */
public class h_2 extends Activity {
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            h_2.super.onBackPressed();
        }
    });
    private final SparseArray<Object[]> pending = new SparseArray<>();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    @Override
    public void onBackPressed() {
        dispatcher.onBackPressed();
    }

    /** Registers a launcher whose result goes to callback. */
    public final c registerForActivityResult(C_2 contract, ActivityResultCallback callback) {
        // Request codes here count up from 0x10000, and registering is allowed at any time, unlike
        // androidx, which picks random codes from 0x10000 up and throws when registering after the
        // activity has started.
        int requestCode = 0x10000 + pending.size();
        pending.put(requestCode, new Object[]{contract, callback});
        return new c(this, contract, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = pending.get(requestCode);
        if (entry == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ((ActivityResultCallback) entry[1]).onActivityResult(((C_2) entry[0]).parseResult(resultCode, data));
    }
}
