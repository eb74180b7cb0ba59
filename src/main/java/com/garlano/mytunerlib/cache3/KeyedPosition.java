/*
 * Immutable pair of a long key and a boxed position, which may be null.
 */
package com.garlano.mytunerlib.cache3;

public final class KeyedPosition {
    public final long key;
    public final Integer position;

    public KeyedPosition(long key, Integer position) {
        this.key = key;
        this.position = position;
    }
}
