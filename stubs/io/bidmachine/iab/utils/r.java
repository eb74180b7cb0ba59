// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.utils.r: told of a
// countdown's progress (i: percent done, seconds gone, seconds in all).
package io.bidmachine.iab.utils;

public interface r {
    void i(float percent, int elapsedSeconds, int totalSeconds);
}
