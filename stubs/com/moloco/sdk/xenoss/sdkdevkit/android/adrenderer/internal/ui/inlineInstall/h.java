// Stand-in for the minified Moloco SDK name inlineInstall.h: the outcome reported when
// the receiver's flag a is clear (NearbyScanner.stop); one shared instance.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public final class h implements i {
    public static final h a = new h();

    private h() {
    }
}
