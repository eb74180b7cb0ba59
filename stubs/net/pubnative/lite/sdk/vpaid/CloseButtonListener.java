// Stand-in for the HyBid (Verve) SDK's close-button listener type (not served).
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
}
