package upload;

// Stand-in for the event transport's uploader (outside code, not available).
public final class EventUploader {
    public final eventstore.EventStore store;
    public final eventstore.EventStore healthStore;

    public EventUploader(eventstore.EventStore store, eventstore.EventStore healthStore) {
        this.store = store;
        this.healthStore = healthStore;
    }
}
