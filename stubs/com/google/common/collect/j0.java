// Minified Guava name com.google.common.collect.j0 (ImmutableList): a list that cannot be changed;
// b_3 is the iterator of an empty list, listIterator gives an unmodifiable iterator (g0); s() a
// builder (f0), B(item) the list of one item.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Collections;

public abstract class j0<E> extends AbstractList<E> {
    public static final g0<Object> b_3 = new g0<>(Collections.emptyList().listIterator());

    public static <E> f0<E> s() {
        return new f0<>();
    }

    public static <E> f1<E> B(E item) {
        return new f0<E>().a(item).g();
    }

    @Override
    public g0<E> listIterator(int index) {
        return new g0<>(super.listIterator(index));
    }

    // r: an immutable list of the first size items of an array; w: an immutable copy of a collection.
    public static j0<Object> r(int size, Object[] items) {
        return size == 0 ? f1.e : new f1<>(java.util.Arrays.copyOf(items, size));
    }

    public static <E> j0<E> w(java.util.Collection<? extends E> items) {
        return items.isEmpty() ? (j0<E>) (j0<?>) f1.e : new f1<>(items.toArray());
    }

    // d: the size, as the callers read it.
    public final int getD() {
        return size();
    }
}
