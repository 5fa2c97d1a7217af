package exec;

import android.os.Handler;

import java.util.concurrent.Executor;

// Stand-in for androidx.core's HandlerExecutor: runs each task by posting it to the handler.
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler, int flags) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
