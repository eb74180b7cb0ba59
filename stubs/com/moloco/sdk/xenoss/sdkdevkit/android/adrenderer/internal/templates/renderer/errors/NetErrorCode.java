// Stand-in for the Moloco SDK, held by no source file: the base of the web view's
// network error codes (ErrFailed, ErrNetworkChanged, ...), each a Chromium error name and its code.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class NetErrorCode {
    private final String description;
    private final int code;

    protected NetErrorCode(String description, int code) {
        this.description = description;
        this.code = code;
    }
}
