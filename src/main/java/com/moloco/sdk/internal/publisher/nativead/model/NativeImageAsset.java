/*
 * Image asset: the shared NativeAsset info plus the Uri the image is taken from.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

public final class NativeImageAsset extends NativeAsset {
    public final Uri uri;

    public NativeImageAsset(NativeAssetInfo assetInfo, Uri uri) {
        super(assetInfo);
        this.uri = uri;
    }
}
