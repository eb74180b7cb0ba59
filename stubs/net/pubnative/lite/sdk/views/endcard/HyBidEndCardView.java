// Stand-in for the HyBid (Verve) SDK's end card view (not served; ads are not rendered here): b,
// the task that shows the close button, wires the listener its clicks go to.
package net.pubnative.lite.sdk.views.endcard;

import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public class HyBidEndCardView {
    public CloseButtonListener closeButtonListener;

    public static void b(HyBidEndCardView view, CloseButtonListener listener) {
        view.closeButtonListener = listener;
    }
}
