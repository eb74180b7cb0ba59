package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.AdModel;

/**
 * What a VAST ad is rendered with: its model, its slot and slot size, and the CDN host.
 */
public final class AdMetadata {
    public final AdModel adModel;
    public final int adSlot;
    public final int adSlotSize;
    public final String cdnHost;

    public AdMetadata(AdModel adModel, int adSlot, int adSlotSize, String cdnHost) {
        this.adModel = adModel;
        this.adSlot = adSlot;
        this.adSlotSize = adSlotSize;
        this.cdnHost = cdnHost;
    }
}
