/*
 * Defers a BidMachineFetcher lookup for one AdRequest until get is called. The constructor's mode
 * picks which of two values is resolved. This class does no caching, so each get call performs the
 * lookup again.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class RequestLazyFetcher implements LazyValue {
    public final int mode;
    public final AdRequest request;

    public RequestLazyFetcher(AdRequest request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    // Mode 0 resolves the primary value; any other mode resolves the secondary one.
    @Override
    public Object get() {
        switch (this.mode) {
            case 0:
                return BidMachineFetcher.primaryValue(this.request);
            default:
                return BidMachineFetcher.secondaryValue(this.request);
        }
    }
}
