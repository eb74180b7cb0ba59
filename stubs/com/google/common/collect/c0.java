// Minified Guava name com.google.common.collect.c0 (ImmutableCollection.Builder's sizing): f gives the
// capacity an array must grow to for a needed size (half again larger, at least the need).
package com.google.common.collect;

public final class c0 {
    private c0() {
    }

    public static int f(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
