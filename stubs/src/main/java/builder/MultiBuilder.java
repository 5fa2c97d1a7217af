package builder;

// Stand-in for an outside builder whose fields serve two callers (not available). For an event
// context: values holds the backend name, detail the priority and items the extras. For
// BillingManager's product tally: items the ids, values the prices and detail the weights.
public final class MultiBuilder {
    public Object items;
    public Object values;
    public Object detail;

    public void setName(String name) {
        this.values = name;
    }

    public transport.EventContext build() {
        return new transport.EventContext((String) values, (priorities.EventPriority) detail, items);
    }
}
