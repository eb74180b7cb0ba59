package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

/**
 * A renderer that can show a VAST ad's companion; the inline decoder is one.
 */
public interface CompanionRenderer {
}
