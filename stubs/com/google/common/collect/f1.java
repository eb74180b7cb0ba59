// Minified Guava name com.google.common.collect.f1 (RegularImmutableList): an immutable list over an
// array; e is the empty list.
package com.google.common.collect;

public final class f1<E> extends j0<E> {
    public static final f1<Object> e = new f1<>(new Object[0]);

    private final Object[] items;

    /** The size, as the ad SDK's player reads it. */
    public final int d;

    public f1(Object[] items) {
        this.items = items;
        this.d = items.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
