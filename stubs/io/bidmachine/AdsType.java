// Stand-in for BidMachine's AdsType (BidMachine not served): an ad format, with the name its
// placement controls are keyed by.
package io.bidmachine;

public enum AdsType {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    private final String name;

    AdsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
