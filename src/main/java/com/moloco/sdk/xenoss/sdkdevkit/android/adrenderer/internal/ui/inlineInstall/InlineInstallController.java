package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

/**
 * Installs the advertised app from within an ad; the inline VAST decoder keeps the one it is given.
 */
public interface InlineInstallController {
}
