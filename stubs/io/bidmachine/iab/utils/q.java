// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.utils.q: a task that a
// delivered value sets off (a).
package io.bidmachine.iab.utils;

public interface q {
    void a();
}
