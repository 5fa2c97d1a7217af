package eventstore;

// Stand-in for the event store's function over its database (outside code, not available).
public interface DbFunction {
    Object apply(Object input);
}
