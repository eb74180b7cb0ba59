/*
 * Composable two-argument lambda that captures an activity, ad data, a web view, flags, callbacks
 * and a content lambda. Each time it runs, it forwards all of them with the composer to
 * WebViewScreenKt.MraidContainerScreen.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.o;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;

public final class FullScreenWebViewScreen implements Function2 {
    public final Activity activity;
    public final AdRenderViewModel adData;
    public final WebView webView;
    public final int flags;
    public final Function1 onEvent;
    public final Function0 onBack;
    /**
     * A ten-argument function of the same shape ComposeViewFactory implements, handed on
     * unchanged.
     */
    public final Function10 onTouch;
    public final AdRenderConfig config;
    public final kotlin.jvm.functions.c onCustom;
    public final androidx.compose.runtime.internal.h content;
    public final Function0 onDismiss;

    /**
     * Values are stored in the order MraidContainerScreen takes them, so invoke lists the fields
     * in constructor order.
     */
    public FullScreenWebViewScreen(Activity activity, AdRenderViewModel adData, WebView webView,
                                   int flags, Function1 onEvent,
                                   Function0 onBack, Function10 onTouch, AdRenderConfig config,
                                   kotlin.jvm.functions.c onCustom, androidx.compose.runtime.internal.h content,
                                   Function0 onDismiss, int offFlag) {
        this.activity = activity;
        this.adData = adData;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onTouch = onTouch;
        this.config = config;
        this.onCustom = onCustom;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be an Integer or the cast throws, yet its value is never forwarded; the
        // call passes the fixed 24577 in its place.
        o composerValue = (o) composer;
        ((Integer) changed).getClass();
        WebViewScreenKt.MraidContainerScreen(this.activity, this.adData,
                this.webView, this.flags, this.onEvent, this.onBack,
                this.onTouch, this.config, this.onCustom, this.content,
                this.onDismiss, composerValue, 24577);
        return Unit.INSTANCE;
    }
}
