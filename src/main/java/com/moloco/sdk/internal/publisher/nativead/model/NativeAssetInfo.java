package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * What a native ad tells of one of its assets, as NativeImageAsset is made from it; its callers
 * read no member.
 */
public final class NativeAssetInfo {
}
