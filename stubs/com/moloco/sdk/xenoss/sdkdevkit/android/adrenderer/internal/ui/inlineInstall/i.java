// Stand-in for the minified Moloco SDK name inlineInstall.i: the outcome an inline
// install reports through its receiver's callback (f.a or h.a; NearbyScanner.stop).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public interface i {
}
