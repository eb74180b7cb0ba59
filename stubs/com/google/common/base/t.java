// Minified name com.google.common.base.t: Guava's stopwatch as the code calls it, handing
// on to the served com.google.common.base.Stopwatch; `b()` starts it.
package com.google.common.base;

public final class t {
    private final Stopwatch stopwatch = Stopwatch.createUnstarted();

    public t b() {
        stopwatch.start();
        return this;
    }
}
