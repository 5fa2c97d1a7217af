package priorities;

// Stand-in for the event transport's priority levels (outside code, not available).
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
