package compat;

import android.content.Context;

import java.util.concurrent.Executor;

// Stand-in for androidx.core's ContextCompat.getMainExecutor (API 28+ form).
public final class ExecutorCompat {
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
