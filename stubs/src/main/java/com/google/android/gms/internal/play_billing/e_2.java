package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// Stand-in for Google Play Billing's immutable list (not served here).
public final class e_2 {
    private final List items;

    private e_2(List items) {
        this.items = items;
    }

    // An unchangeable copy of list.
    public static e_2 l(List list) {
        return new e_2(Collections.unmodifiableList(new ArrayList(list)));
    }

    public Iterator iterator() {
        return items.iterator();
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
