package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * A native ad's asset, written from its kinds (NativeImageAsset, NativeVastAsset): each is made
 * from the asset's own info, or, for the VAST video, from the ad's info.
 */
public abstract class NativeAsset {
    public final NativeAssetInfo assetInfo;
    public final NativeAdInfo adInfo;

    protected NativeAsset(NativeAssetInfo assetInfo) {
        this.assetInfo = assetInfo;
        this.adInfo = null;
    }

    protected NativeAsset(NativeAdInfo adInfo) {
        this.assetInfo = null;
        this.adInfo = adInfo;
    }
}
