package androidx.activity;

import app.billing.BackPressHandler;

import java.util.ArrayList;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher: the newest enabled callback takes a back
 * press, and with none enabled the fallback (the host's own back) runs.
 */
public final class OnBackPressedDispatcher {
    public final Runnable fallback;
    public final ArrayList<BackPressHandler> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Adds a callback; owner is the lifecycle owner it belongs to. */
    public final void addCallback(Object owner, BackPressHandler callback) {
        callbacks.add(callback);
    }

    public final void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackPressHandler callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleBackPress();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
