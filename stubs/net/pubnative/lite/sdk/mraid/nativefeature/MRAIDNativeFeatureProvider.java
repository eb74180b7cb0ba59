// Stand-in for the HyBid (Verve) SDK's MRAID native feature provider (not served): the device
// features an ad may ask for (calendar, picture store, ...) are not offered here, so b, the task
// that runs a feature request, leaves it unanswered.
package net.pubnative.lite.sdk.mraid.nativefeature;

public class MRAIDNativeFeatureProvider {
    public static void b(MRAIDNativeFeatureProvider provider, String request) {
    }
}
