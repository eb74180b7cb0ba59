// Stand-in for PubMatic's OpenWrap SDK, not served: one bid, as the ad verifier
// reads it (partner, price, creative id, whether it is a video, and the markup it renders).
package com.pubmatic.sdk.openwrap.core;

public class POBBid {
    private final String partnerName;
    private final double price;
    private final String creativeId;
    private final boolean video;
    private final String renderableContent;

    public POBBid(String partnerName, double price, String creativeId, boolean video, String renderableContent) {
        this.partnerName = partnerName;
        this.price = price;
        this.creativeId = creativeId;
        this.video = video;
        this.renderableContent = renderableContent;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public double getPrice() {
        return price;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean isVideo() {
        return video;
    }

    public String getRenderableContent() {
        return renderableContent;
    }
}
