// Minified Guava name com.google.common.collect.f1 (RegularImmutableList): an immutable list over an
// array; e is the empty list.
package com.google.common.collect;

public final class f1<E> extends j0<E> {
    public static final f1<Object> e = new f1<>(new Object[0]);

    private final Object[] items;

    public f1(Object[] items) {
        this.items = items;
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
