/*
 * Frame layout that, once it leaves the window, detaches the given ad container view from whatever
 * ViewGroup currently holds it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContainerView;

public final class WebViewContainer extends FrameLayout {
    public final AdContainerView adContainer;

    public WebViewContainer(Context context, AdContainerView adContainer) {
        super(context);
        this.adContainer = adContainer;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdContainerView adContainerView = this.adContainer;
        ViewParent parent = adContainerView.getParent();
        // A parent that is null or not a ViewGroup is left alone. Removing the view lets it be
        // added to another parent later, since Android rejects adding a view that already has a
        // parent.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(adContainerView);
        }
    }
}
