// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2: c() is what
// ConsentAction type 2 calls when consent is denied. No ad SDK runs here, so it has nothing to
// stop and does nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public final class p_2 {
    private p_2() {
    }

    public static void c() {
    }
}
