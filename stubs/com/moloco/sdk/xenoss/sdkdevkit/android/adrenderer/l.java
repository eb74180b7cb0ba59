// Stand-in for the minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l (the ad SDK is
// not served): a web view bridge of the ad renderer; destroy releases what it registered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface l {
    void destroy();
}
