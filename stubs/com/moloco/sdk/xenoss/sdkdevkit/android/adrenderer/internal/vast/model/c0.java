// Stand-in for the minified name ...adrenderer.internal.vast.model.c0 (Moloco not served): the VAST
// tracking event that a creative's tracking entries are grouped by (its name).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public final class c0 {
    public final String a;

    public c0(String event) {
        this.a = event;
    }
}
