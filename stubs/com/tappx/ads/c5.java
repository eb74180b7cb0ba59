// Stand-in for the minified name com.tappx.ads.c5 (Tappx not served): an MRAID ad's placement: a
// its context, d its geometry, m the host view, c the container; g and h the listeners told each
// new geometry (h only while d() holds).
package com.tappx.ads;

import android.content.Context;
import android.view.View;

public final class c5 {
    /** Told an ad's geometry. */
    public interface GeometryListener {
        void a(vg geometry);

        default boolean d() {
            return true;
        }
    }

    private final Context context;
    private final vg geometry;
    private final View host;
    private final View container;
    private final GeometryListener first;
    private final GeometryListener second;

    public c5(Context context, View host, View container, GeometryListener first, GeometryListener second) {
        this.context = context;
        this.geometry = new vg(context);
        this.host = host;
        this.container = container;
        this.first = first;
        this.second = second;
    }

    public static Context a(c5 placement) {
        return placement.context;
    }

    public static vg d(c5 placement) {
        return placement.geometry;
    }

    public static View m(c5 placement) {
        return placement.host;
    }

    public static View c(c5 placement) {
        return placement.container;
    }

    public static GeometryListener g(c5 placement) {
        return placement.first;
    }

    public static GeometryListener h(c5 placement) {
        return placement.second;
    }
}
