// Stand-in (BidMachine not served) for the minified name io.bidmachine.d2: told the outcome of the
// SDK's init request (onSuccess its response, d its error).
package io.bidmachine;

public interface d2 {
    void onSuccess(io.bidmachine.protobuf.InitResponse response);

    void d(io.bidmachine.utils.a error);
}
