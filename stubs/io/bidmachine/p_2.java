// Stand-in (BidMachine not served) for the minified name io.bidmachine.p_2: the SDK's ad response
// cache (a() the one instance): b the cached responses, guarded by a_3; d the placement controls per
// ad type name. d(parameters) hands out the best-priced idle response that matches, marked busy.
package io.bidmachine;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static final Map<String, io.bidmachine.protobuf.AdCachePlacementControl> d = new ConcurrentHashMap<>();

    public final Object a_3 = new Object();
    public final ArrayList<AdResponse> b = new ArrayList<>();

    public static p_2 a() {
        return INSTANCE;
    }

    public AdResponse d(AdRequestParameters parameters) {
        synchronized (a_3) {
            AdResponse best = null;
            for (AdResponse response : b) {
                if (response.getStatus() == q.Idle && parameters.isParametersMatched(response.getAdRequestParameters())
                        && (best == null || response.getPrice() > best.getPrice())) {
                    best = response;
                }
            }
            if (best != null) {
                best.setStatus(q.Busy);
            }
            return best;
        }
    }
}
