package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that holds a rendered ad, written from WebViewContainer, which takes it off its parent
 * when the container leaves the window.
 */
public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }
}
