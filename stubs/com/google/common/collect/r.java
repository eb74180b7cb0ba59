// Minified Guava name com.google.common.collect.r (CollectPreconditions): h checks that a count is not
// negative. R8 merged MultimapBuilder's key part under the same name: i makes the backing map of keys.
package com.google.common.collect;

public abstract class r {
    protected r() {
    }

    public abstract java.util.Map i();

    public static int h(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
