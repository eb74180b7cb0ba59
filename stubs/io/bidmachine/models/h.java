// Stand-in for the minified name io.bidmachine.models.h (BidMachine not served): told the result
// of a call that succeeded.
package io.bidmachine.models;

public interface h {
    void onSuccess(Object result);
}
