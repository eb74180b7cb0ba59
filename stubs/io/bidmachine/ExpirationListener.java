// Stand-in for io.bidmachine.ExpirationListener (BidMachine not served): told that a held object
// (a bid token, an ad) has expired.
package io.bidmachine;

public interface ExpirationListener<T> {
    void onExpired(T expired);
}
