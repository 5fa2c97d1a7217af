package transport;

// Stand-in for the event transport's context: a backend at a priority (outside code, not available).
public final class EventContext {
    public final String backendName;
    public final priorities.EventPriority priority;
    public final Object extras;

    public EventContext(String backendName, priorities.EventPriority priority, Object extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static builder.MultiBuilder builder() {
        return new builder.MultiBuilder();
    }
}
