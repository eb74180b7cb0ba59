/*
 * Ten-argument factory that builds a ComposeView hosting a web view. It casts each argument, gives
 * the view a fixed resource id, and sets its content to a WebViewContent. That content combines
 * the call's arguments with the timeout and content lambda held by the factory.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;

import com.tordato.radios.egypt.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.b1;

public final class ComposeViewFactory implements Function10 {
    public final Function2 content;
    public final long timeoutMs;

    public ComposeViewFactory(long timeoutMs, Function2 content) {
        this.timeoutMs = timeoutMs;
        this.content = content;
    }

    @Override
    public Object invoke(Object ctx, Object container, Object containerIdRaw, Object flowState,
                          Object onEventRaw, Object onTouchRaw, Object onStartRaw,
                          Object adConfigRaw, Object paddingRaw, Object isOverlayRaw) {
        Context context = (Context) ctx;
        WebView webView = (WebView) container;
        int containerId = ((Integer) containerIdRaw).intValue();
        b1 flow = (b1) flowState;
        Function1 onEvent = (Function1) onEventRaw;
        Function0 onTouch = (Function0) onTouchRaw;
        Function0 onStart = (Function0) onStartRaw;
        AdRenderConfig adConfig = (AdRenderConfig) adConfigRaw;
        // paddingRaw is cast to unit.h and handed to WebViewContent under the name animatedSize.
        androidx.compose.ui.unit.h animatedSize = (androidx.compose.ui.unit.h) paddingRaw;
        boolean isOverlay = ((Boolean) isOverlayRaw).booleanValue();

        ComposeView composeView = new ComposeView(context, null, 6);
        // Every view from this factory gets the same id, so two of them in one hierarchy can't be
        // told apart by id.
        composeView.setId(R.id.moloco_fullscreen_ad_view_id);
        Function2 overlayContent = this.content;

        // The stored timeout and content go between onStart and adConfig in WebViewContent's
        // argument order, which differs from invoke's order.
        WebViewContent webViewContent = new WebViewContent(
                webView, flow, containerId, onEvent, onTouch, onStart,
                this.timeoutMs, overlayContent, adConfig,
                animatedSize, isOverlay, 1);

        composeView.setContent(new androidx.compose.runtime.internal.h(553564605, true, webViewContent));
        return composeView;
    }
}
