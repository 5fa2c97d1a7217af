package transport;

import java.util.List;

// Stand-in for the event transport's event: a payload with metadata (outside code, not available).
public final class Event {
    public final String payload;
    public final List<eventstore.MetadataEntry> metadata;

    public Event(String payload, List<eventstore.MetadataEntry> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(payload, metadata);
    }
}
