// Minified Guava name com.google.common.collect.r (CollectPreconditions): h checks that a count is not
// negative.
package com.google.common.collect;

public final class r {
    private r() {
    }

    public static int h(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
