// Stand-in for the HyBid (Verve) SDK's advertising id reader (not served): b hands the id and
// whether ad tracking is limited to the listener. No advertising id is read on this device: it
// stays null and tracking limited.
package net.pubnative.lite.sdk.utils;

public class HyBidAdvertisingId {
    public String advertisingId;
    public Boolean limitTracking = Boolean.TRUE;

    /** Told the advertising id when it has been read. */
    public interface Listener {
        void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking);
    }

    public static void b(HyBidAdvertisingId id, Listener listener) {
        listener.onHyBidAdvertisingIdFinish(id.advertisingId, id.limitTracking);
    }
}
