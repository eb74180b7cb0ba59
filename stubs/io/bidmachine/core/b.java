// Minified name io.bidmachine.core.b (a BidMachine SDK callback held by no source file): d told a
// failed step's error, c told it was given up.
package io.bidmachine.core;

public interface b {
    void d(Object error);

    void c();
}
