// Stand-in for the BidMachine renderer's MeanBackgroundHost, written from its
// callers: R8 merged two classes into it. A named log tag (AdStateManager's "DefaultAdState (name)",
// the ad controller's host that StateEventLogger and AdControllerRemoveTask log under; toString is
// the tag) and (kind 4) an HTTP response as ConnectionTask hands it to DeepLinkHandler: its status
// code and headers.
package io.bidmachine.rendering.internal.meanbackground;

public final class MeanBackgroundHost {
    public final String tag;
    public final Object statusCode;
    public final Object headers;

    public MeanBackgroundHost(String tag) {
        this.tag = tag;
        this.statusCode = null;
        this.headers = null;
    }

    public MeanBackgroundHost(int kind, Object statusCode, Object headers) {
        this.tag = null;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return tag;
    }
}
