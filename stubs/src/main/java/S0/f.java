package S0;

import android.view.View;

/** Stand-in for androidx.viewbinding's ViewBindings: finds a child view by id. */
public final class f {
    public static View k(View root, int id) {
        return root.findViewById(id);
    }
}
