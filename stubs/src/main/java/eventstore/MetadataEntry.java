package eventstore;

import java.util.Objects;

// Stand-in for the event store's metadata row (outside code, not available). Equal by key and
// value, so a set collapses duplicate rows.
public final class MetadataEntry {
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry entry = (MetadataEntry) other;
        return Objects.equals(key, entry.key) && Objects.equals(value, entry.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
