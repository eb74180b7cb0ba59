// Minified name io.bidmachine.util.f (a BidMachine SDK callback held by no source file): E takes
// the value a task delivers.
package io.bidmachine.util;

public interface f {
    void E(Object value);
}
