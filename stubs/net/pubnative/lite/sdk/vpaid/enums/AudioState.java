// Stand-in for the HyBid (Verve) SDK, not served: the audio state of its video ads.
package net.pubnative.lite.sdk.vpaid.enums;

public enum AudioState {
    DEFAULT,
    MUTED,
    ON
}
