// Minified Guava name com.google.common.collect.g0 (UnmodifiableListIterator): a list iterator over
// an immutable list; the changing members throw UnsupportedOperationException.
package com.google.common.collect;

import java.util.ListIterator;

/**
 * Concrete, unlike Guava's abstract class: reads go to the wrapped iterator; changes throw, as in
 * Guava.
 */
public class g0<E> implements ListIterator<E> {
    private final ListIterator<E> iterator;

    public g0(ListIterator<E> iterator) {
        this.iterator = iterator;
    }

    @Override public boolean hasNext() { return iterator.hasNext(); }
    @Override public E next() { return iterator.next(); }
    @Override public boolean hasPrevious() { return iterator.hasPrevious(); }
    @Override public E previous() { return iterator.previous(); }
    @Override public int nextIndex() { return iterator.nextIndex(); }
    @Override public int previousIndex() { return iterator.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(E e) { throw new UnsupportedOperationException(); }
    @Override public void add(E e) { throw new UnsupportedOperationException(); }
}
