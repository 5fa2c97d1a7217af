package androidx.fragment.app;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayList;

import app.billing.BackPressHandler;

// Stand-in for androidx.fragment's FragmentManager (outside code, not available): pending actions
// and a back stack of names. The back callback h is enabled while the back stack holds an entry.
public final class G_2 {
    public final BackPressHandler h = new BackPressHandler(this);
    public OnBackPressedDispatcher g;
    private final ArrayList<Runnable> pendingActions = new ArrayList<>();
    private final ArrayList<String> backStack = new ArrayList<>();

    public void enqueueAction(Runnable action) {
        pendingActions.add(action);
    }

    public void addToBackStack(String name) {
        backStack.add(name);
        h.setEnabled(true);
    }

    // Runs the pending actions.
    public void y(boolean allowStateLoss) {
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
    }

    // Pops the newest back stack entry.
    public void N() {
        backStack.remove(backStack.size() - 1);
        h.setEnabled(!backStack.isEmpty());
    }
}
