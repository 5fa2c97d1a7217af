/*
 * Routes a back press either through the main activity, where it leaves immersive mode, steps the
 * WebView back, or hands the press on to the dispatcher, or through a G_2 host. The constructor
 * used fixes the mode, the host and the starting enabled flag. handleBackPress casts host to match
 * the mode, so mode and host must stay paired. setEnabled is the one place that both changes the
 * flag and fires enabledChangedCallback.
 */
package app.billing;

import android.webkit.WebView;

import androidx.fragment.app.G_2;

import com.pelnoria.game.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler {
    public int mode;
    public boolean enabled;
    /**
     * Copy-on-write list, so iteration works over a snapshot and the list may be changed while it
     * is being iterated.
     */
    public final CopyOnWriteArrayList listeners;
    public Object host; // MainActivity in mode 0, G_2 in mode 1
    public kotlin.jvm.functions.Function0 enabledChangedCallback; // invoked whenever the enabled state changes

    public BackPressHandler(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public BackPressHandler(MainActivity activity) {
        this(true);
        this.mode = 0;
        this.host = activity;
    }

    public BackPressHandler(G_2 fragment) {
        this(false);
        this.mode = 1;
        this.host = fragment;
    }

    /**
     * The callback runs on every call, even when value equals the current flag.
     */
    public final void setEnabled(boolean value) {
        this.enabled = value;
        kotlin.jvm.functions.Function0 callback = this.enabledChangedCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void handleBackPress() {
        // Any mode other than 0 takes the default branch and casts host to G_2, so a host of
        // another type throws ClassCastException there.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                if (mainActivity.immersive) {
                    mainActivity.exitImmersiveMode(true);
                } else {
                    views.ActivityBinding binding = mainActivity.binding;
                    // binding is a lateinit-style property: null means it was never set, and
                    // reading it then throws instead of yielding null.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding.webView.canGoBack()) {
                        views.ActivityBinding binding2 = mainActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.webView.goBack();
                    } else {
                        // Disables this handler and fires the change callback before handing the
                        // press on to the activity's dispatcher.
                        setEnabled(false);
                        mainActivity.getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                break;
            default:
                G_2 fragment = (G_2) this.host;
                // Calls y(true) on the host, then N() when h.enabled is set and g.onBackPressed()
                // otherwise.
                fragment.y(true);
                if (fragment.h.enabled) {
                    fragment.N();
                } else {
                    fragment.g.onBackPressed();
                }
                break;
        }
    }
}
