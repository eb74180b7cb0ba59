package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/**
 * The renderer of a VAST video ad, as a native ad's video asset (NativeVastAsset) holds it; its
 * callers call no member.
 */
public interface VastAdRenderer {
}
