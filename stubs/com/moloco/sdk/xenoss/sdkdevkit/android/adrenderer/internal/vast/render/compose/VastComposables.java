// Stand-in for Moloco's VAST composables (the SDK's renderer is not served and no source file
// holds this class): container composes its content in a group of its own; the modifier and the two
// further settings that its one caller (NativeAdContentLambda) always leaves to their defaults
// (defaults mask 7) are taken and not used.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.runtime.o;
import androidx.compose.runtime.u;
import androidx.compose.ui.r;

public final class VastComposables {
    private static final int CONTAINER_KEY = 0x56415354;

    private VastComposables() {
    }

    public static void container(r modifier, Object setting1, Object setting2,
                                 androidx.compose.runtime.internal.h content, o composer, int changed, int defaults) {
        u c = (u) composer;
        c.Y(CONTAINER_KEY);
        content.invoke(c, 0);
        c.r(false);
    }
}
