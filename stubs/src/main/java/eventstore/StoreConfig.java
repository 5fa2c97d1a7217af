package eventstore;

// Stand-in for the event store's configuration (outside code, not available).
public final class StoreConfig {
    public final int batchSize;

    public StoreConfig(int batchSize) {
        this.batchSize = batchSize;
    }
}
