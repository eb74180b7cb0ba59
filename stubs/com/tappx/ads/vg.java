// Stand-in for the minified name com.tappx.ads.vg (Tappx not served): an ad's geometry on screen,
// each rectangle in pixels with its copy in density-independent pixels: b/c the screen, d/e the
// host view, h/i the container, f/g the ad view; a converts a pixel rectangle into its dp copy.
package com.tappx.ads;

import android.content.Context;
import android.graphics.Rect;

public final class vg {
    public final Rect b = new Rect();
    public final Rect c = new Rect();
    public final Rect d = new Rect();
    public final Rect e = new Rect();
    public final Rect f = new Rect();
    public final Rect g = new Rect();
    public final Rect h = new Rect();
    public final Rect i = new Rect();
    private final float density;

    public vg(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void a(Rect pixels, Rect dips) {
        dips.set(Math.round(pixels.left / density), Math.round(pixels.top / density),
                Math.round(pixels.right / density), Math.round(pixels.bottom / density));
    }
}
