// Minified name io.bidmachine.g2 (a BidMachine SDK callback held by no source file): told when an
// ad request's auction failed (v, with the SDK's error) or gave a response (s).
package io.bidmachine;

public interface g2 {
    void v(io.bidmachine.utils.a error);

    void s(AdResponse response);
}
