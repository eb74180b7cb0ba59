// Stand-in for BidMachine's protobuf message AdCachePlacementControl (BidMachine not served): how
// many ad responses of one ad type the cache keeps, and how many of them may stay busy.
package io.bidmachine.protobuf;

public final class AdCachePlacementControl {
    private final int maxCacheSize;
    private final int maxRetainCount;

    public AdCachePlacementControl(int maxCacheSize, int maxRetainCount) {
        this.maxCacheSize = maxCacheSize;
        this.maxRetainCount = maxRetainCount;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public int getMaxRetainCount() {
        return maxRetainCount;
    }
}
