// Stand-in for the minified name ...adrenderer.internal.vast.model.b0 (Moloco not served): a VAST
// tracking entry; b its URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class b0 {
    public final String b;

    public b0(String url) {
        this.b = url;
    }
}
