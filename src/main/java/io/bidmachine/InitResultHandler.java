/*
 * Handles an InitResult in one of two ways chosen at construction. Both ways cast the owner's
 * target to GeoipInfo. The first passes the response to it. The second registers each returned ad
 * network using its context.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.AdNetwork;

import java.util.Iterator;
import java.util.List;

public final class InitResultHandler implements Executable {

    public final int mode;
    public final BidListener owner;

    public InitResultHandler(BidListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 applies the init response; any other mode registers the returned ad networks.
    @Override
    public void execute(Object result) {
        switch (this.mode) {
            case 0:
                // Passes both the current SessionManager session id and the session id carried in
                // the result, so GeoipInfo receives both values.
                InitResult initResult = (InitResult) result;
                ((GeoipInfo) this.owner.target).applyInitResponse(SessionManager.get().getSessionId(), initResult.initResponse, initResult.sessionId);
                return;
            default:
                InitResult initResult2 = (InitResult) result;
                Context context = ((GeoipInfo) this.owner.target).context;
                // A null context or null network list skips registration silently; for example,
                // with three networks and a context, registerInitNetwork runs three times in list
                // order.
                if (context != null) {
                    List<AdNetwork> list = initResult2.initResponse.getAdNetworksList();
                    if (list != null) {
                        Iterator<AdNetwork> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            NetworkRegistry.registerInitNetwork(context, iterator.next());
                        }
                    }
                }
                return;
        }
    }
}
