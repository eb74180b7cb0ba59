// Stand-in for the minified name io.bidmachine.utils.lazy.b (BidMachine not served): a value made when first asked for.
package io.bidmachine.utils.lazy;

public interface b {
    Object get();
}
