// Stand-in for Amazon Publisher Services (APS), not served here: which network mediates APS.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    public DTBAdNetwork getAdNetwork() {
        return network;
    }
}
