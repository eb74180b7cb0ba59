/*
 * Video asset for a native ad. It keeps a VastAdRenderer and passes the NativeAdInfo to the
 * NativeAsset base constructor.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAdRenderer;

public final class NativeVastAsset extends NativeAsset {
    public final VastAdRenderer renderer;

    public NativeVastAsset(NativeAdInfo adInfo, VastAdRenderer renderer) {
        super(adInfo);
        this.renderer = renderer;
    }
}
