package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * What a native ad tells of itself, as NativeVastAsset is made from it; its callers read no member.
 */
public final class NativeAdInfo {
}
