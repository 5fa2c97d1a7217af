package transport;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the event transport's event builder (outside code, not available).
public final class EventBuilder {
    private final String payload;
    private final ArrayList<eventstore.MetadataEntry> metadata;

    public EventBuilder(String payload, List<eventstore.MetadataEntry> metadata) {
        this.payload = payload;
        this.metadata = new ArrayList<>(metadata);
    }

    public void addMetadata(String key, String value) {
        metadata.add(new eventstore.MetadataEntry(key, value));
    }

    public Event build() {
        return new Event(payload, metadata);
    }
}
