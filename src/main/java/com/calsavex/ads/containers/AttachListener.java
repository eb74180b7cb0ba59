/*
 * Defers interscroller setup until the ad layout joins a window. On attach it hooks the
 * container's scroll listeners and renders the ad, then unregisters itself so this setup runs
 * once.
 */
package com.calsavex.ads.containers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class AttachListener implements View.OnAttachStateChangeListener {

    public final InterscrollerContainer container;
    public final ViewGroup layout;

    public AttachListener(InterscrollerContainer container, RelativeLayout layout){
        this.container = container;
        this.layout = layout;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        container.attachScrollListener(layout);
        if(container.recyclerView == null) {
            container.attachWebViewListener(layout);
        }
        container.renderAd(layout);
        // Removing the listener here keeps a later re-attach from adding duplicate scroll
        // listeners and rendering again.
        layout.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
