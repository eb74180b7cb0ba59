package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/**
 * The CDN settings the inline VAST decoder hands on to its focus controller.
 */
public interface CdnConfig {
}
