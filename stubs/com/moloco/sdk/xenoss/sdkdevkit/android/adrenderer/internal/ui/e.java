// Stand-in for the minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e
// (Moloco's renderer is not served): an ad view whose clicks go to its click handler a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class e {
    /** Opens a clicked url. */
    public interface ClickHandler {
        void a(String url);
    }

    public final ClickHandler a;

    public e(ClickHandler clickHandler) {
        this.a = clickHandler;
    }
}
