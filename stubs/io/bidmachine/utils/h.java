// Stand-in (BidMachine not served) for the minified name io.bidmachine.utils.h: d turns a time in
// milliseconds into a protobuf Timestamp.
package io.bidmachine.utils;

import com.google.protobuf.Timestamp;

public final class h {
    private h() {
    }

    public static Timestamp d(long millis) {
        return Timestamp.newBuilder().setSeconds(millis / 1000L).setNanos((int) (millis % 1000L) * 1000000).build();
    }
}
