package metrics;

// Stand-in for the event store's reasons for dropping events (outside code, not available).
public enum DropReason {
    INVALID_PAYLOD
}
