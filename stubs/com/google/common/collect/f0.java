// Minified Guava name com.google.common.collect.f0 (ImmutableList.Builder): a adds an item, g builds
// the immutable list (f1) of the items in order.
package com.google.common.collect;

import java.util.ArrayList;

public final class f0<E> {
    private final ArrayList<Object> items = new ArrayList<>();

    public f0<E> a(E item) {
        if (item == null) {
            throw new NullPointerException("an immutable list holds no null item");
        }
        items.add(item);
        return this;
    }

    public f1<E> g() {
        return items.isEmpty() ? (f1<E>) (f1<?>) f1.e : new f1<>(items.toArray());
    }
}
