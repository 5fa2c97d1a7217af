package R2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// Stand-in for the listenable future of the ads SDK (not served here).
public class a_2 extends CompletableFuture<Object> {
    // Runs the listener on the executor once the future is done.
    public final void a(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
