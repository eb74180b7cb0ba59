// Minified name io.bidmachine.util.network.c (a BidMachine SDK network request's callback, held by
// no source file): onSuccess the parsed response, z the request's error.
package io.bidmachine.util.network;

public interface c {
    void onSuccess(Object result);

    void z(a error);
}
