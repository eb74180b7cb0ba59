/*
 * Context-to-View factory that builds the web view's host view by calling a ten-argument view
 * factory. Its two constructors take the same values, told apart only by the order of onLoad and
 * parameters, and set variant to 1 or 0. invoke then picks which callbacks fill the sixth and
 * seventh slots and whether the last flag is true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.inmobi.media.pq;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;

import kotlinx.coroutines.flow.b1;

public final class WebViewLayoutFactory implements Function1 {
    public final int variant;
    public final AdRenderConfig parameters;
    public final WebView webView;
    public final int viewId;
    public final b1 flow;
    public final Function1 onEvent;
    public final Function0 onLoad;
    public final Function10 viewFactory;
    public final Function0 onDispose;

    public WebViewLayoutFactory(Function10 viewFactory, WebView webView, int viewId,
                                b1 flow, Function1 onEvent,
                                AdRenderConfig parameters, Function0 onLoad, Function0 onDispose) {
        // The constructor with parameters before onLoad gives variant 1; swapping those two
        // arguments selects variant 0.
        this.variant = 1;
        this.viewFactory = viewFactory;
        this.webView = webView;
        this.viewId = viewId;
        this.flow = flow;
        this.onEvent = onEvent;
        this.parameters = parameters;
        this.onLoad = onLoad;
        this.onDispose = onDispose;
    }

    public WebViewLayoutFactory(Function10 viewFactory, WebView webView, int viewId,
                                b1 flow, Function1 onEvent,
                                Function0 onLoad, AdRenderConfig parameters, Function0 onDispose) {
        this.variant = 0;
        this.viewFactory = viewFactory;
        this.webView = webView;
        this.viewId = viewId;
        this.flow = flow;
        this.onEvent = onEvent;
        this.onLoad = onLoad;
        this.parameters = parameters;
        this.onDispose = onDispose;
    }

    @Override
    public Object invoke(Object context) {
        switch (this.variant) {
            case 0: {
                Context ctx = (Context) context;
                // Variant 0 gates onDispose behind the flow through ConditionalCallback, passes
                // onLoad as it is, and sends false last. In ComposeViewFactory's signature these
                // slots are onTouch, onStart and isOverlay. Both variants send DefaultPadding
                // wrapped in unit.h as the ninth argument.
                View result = (View) this.viewFactory.invoke(
                        ctx,
                        this.webView,
                        Integer.valueOf(this.viewId),
                        this.flow,
                        this.onEvent,
                        new ConditionalCallback(this.flow, this.onDispose, 2),
                        this.onLoad,
                        this.parameters,
                        new androidx.compose.ui.unit.h(WebViewScreenKt.DefaultPadding),
                        Boolean.FALSE);
                return result;
            }
            default: {
                Context ctx = (Context) context;
                // Variant 1 gates onLoad instead, wraps onDispose in a pq, and sends true as the
                // last argument.
                View result = (View) this.viewFactory.invoke(
                        ctx,
                        this.webView,
                        Integer.valueOf(this.viewId),
                        this.flow,
                        this.onEvent,
                        new ConditionalCallback(this.flow, this.onLoad, 3),
                        new pq(4, this.onDispose),
                        this.parameters,
                        new androidx.compose.ui.unit.h(WebViewScreenKt.DefaultPadding),
                        Boolean.TRUE);
                return result;
            }
        }
    }
}
