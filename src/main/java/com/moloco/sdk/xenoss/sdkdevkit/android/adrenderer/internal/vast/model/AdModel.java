package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

/**
 * A parsed VAST ad, as the render metadata carries it.
 */
public interface AdModel {
}
