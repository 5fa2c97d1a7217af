package eventstore;

// Stand-in for the event store's persisted event (outside code, not available).
public final class StoredEvent {
    public final long id;
    public final transport.EventContext context;
    public final transport.Event event;

    public StoredEvent(long id, transport.EventContext context, transport.Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
