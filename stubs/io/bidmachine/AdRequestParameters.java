// Stand-in for BidMachine's AdRequestParameters (BidMachine not served): what an ad request asks for,
// here its ad type; a cached response serves a request whose parameters match.
package io.bidmachine;

public class AdRequestParameters {
    private final AdsType adsType;

    public AdRequestParameters(AdsType adsType) {
        this.adsType = adsType;
    }

    public AdsType getAdsType() {
        return adsType;
    }

    public boolean isParametersMatched(AdRequestParameters other) {
        return other != null && adsType == other.adsType;
    }
}
