// Stand-in (BidMachine not served) for the minified name io.bidmachine.q: a cached ad response's
// status, Idle (free to hand out or to replace) or Busy (held for a request).
package io.bidmachine;

public enum q {
    Idle,
    Busy
}
