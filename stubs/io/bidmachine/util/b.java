// Stand-in for the minified name io.bidmachine.util.b (BidMachine not served): an action run with one value.
package io.bidmachine.util;

public interface b {
    void execute(Object value);
}
