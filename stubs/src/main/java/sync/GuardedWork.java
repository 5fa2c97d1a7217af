package sync;

// Stand-in for the event store's guarded unit of work (outside code, not available).
public interface GuardedWork {
    Object execute();
}
