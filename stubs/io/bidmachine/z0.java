// Stand-in for the minified name io.bidmachine.z0 (BidMachine not served): the SDK's store of live
// bid tokens by id; c drops one.
package io.bidmachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class z0 {
    public static final Map<String, BidToken> tokens = new ConcurrentHashMap<>();

    private z0() {
    }

    public static void c(String id) {
        if (id != null) {
            tokens.remove(id);
        }
    }
}
