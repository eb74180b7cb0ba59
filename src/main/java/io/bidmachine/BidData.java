/*
 * Flattens one bid from an OpenRTB seatbid, with its AdCOM ad and optional extension, into an
 * immutable AdInfo2 value. Id, price, deal and cid come from the bid, the seat from the seatbid,
 * and the creative id from the ad. Custom params and header-bidding client params are copied into
 * fresh maps. The creative format is inferred from which ad parts are present.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.models.AdInfo2;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class BidData implements AdInfo2 {

    public final String id;
    public final String seat;
    public final double price;
    public final String dealId;
    public final String creativeId;
    public final String cid;
    public final HashMap extras;
    public final HashMap clientParams;
    public final String adapterKey;
    public final CreativeFormat format;

    public BidData(AdsType adsType, Response.Seatbid seatbid, Response.Seatbid.Bid bid, Ad ad, NetworkAdapter adapter, AdExtension adExtension) {
        this.id = bid.getId();
        this.seat = seatbid.getSeat();
        this.price = bid.getPrice();
        this.dealId = bid.getDeal();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();
        if (ad.getAdomainCount() > 0) {
            String[] domains = (String[]) ad.getAdomainList_2().toArray(new String[0]);
        }
        // noinspection unchecked
        HashMap customParams = new HashMap<String, String>();
        // A failure while reading the extension's custom params is ignored, so the bid is still
        // built, possibly with empty extras.
        try {
            if (adExtension != null) {
                customParams.putAll(adExtension.getCustomParamsMap());
            }
        } catch (Exception ignored) {
        }
        this.extras = customParams;
        this.adapterKey = adapter.getKey();

        // The ads type decides how to extract the header-bidding ad. A null result, or a null
        // params map, leaves clientParams empty.
        HeaderBiddingAd headerBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        // noinspection unchecked
        HashMap clientParams = new HashMap<String, String>();
        if (headerBiddingAd != null) {
            Map<String, String> clientParamsMap = headerBiddingAd.getClientParamsMap();
            if (clientParamsMap != null) {
                clientParams.putAll(clientParamsMap);
            }
        }
        this.clientParams = clientParams;
        CreativeFormat format = null;
        // Display is checked before video. A display with a banner or non-empty markup is Banner,
        // otherwise a display with native is Native. With no display, a video ad is Video.
        // Anything else leaves format null. For example, a display carrying only adm text is
        // Banner.
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                format = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                format = CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            format = CreativeFormat.Video;
        }
        this.format = format;
    }

    @Override
    public String toString() {
        return "id="
                + id
                + ", demandSource="
                + seat
                + ", price="
                + price
                + ", creativeId="
                + creativeId
                + ", cid="
                + cid;
    }
}
