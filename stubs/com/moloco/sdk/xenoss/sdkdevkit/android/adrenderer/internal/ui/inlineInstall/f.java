// Stand-in for the minified Moloco SDK name inlineInstall.f: the outcome reported when
// the receiver's flag a is set (NearbyScanner.stop); one shared instance.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public final class f implements i {
    public static final f a = new f();

    private f() {
    }
}
