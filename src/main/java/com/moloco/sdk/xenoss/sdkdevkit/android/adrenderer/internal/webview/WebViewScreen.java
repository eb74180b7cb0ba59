/*
 * Composable lambda that captures an activity, its web view, flags and callbacks. Each time it
 * runs, it forwards them with the composer to WebViewScreenKt.WebViewScreen.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.o;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;

public final class WebViewScreen implements Function2 {
    
    public final Activity activity;
    public final WebView webView;
    public final int flags;
    public final Function1 onEvent;
    public final Function0 onBack;
    /**
     * A ten-argument function, the shape ComposeViewFactory implements, handed on unchanged.
     */
    public final Function10 onTouch;
    public final AdRenderConfig config;
    public final Function0 onDismiss;

    public WebViewScreen(Activity activity, WebView webView, int flags,
                         Function1 onEvent, Function0 onBack,
                         Function10 onTouch, AdRenderConfig config, Function0 onDismiss, int offFlag) {
        this.activity = activity;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onTouch = onTouch;
        this.config = config;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be an Integer or the cast throws; its value is dropped and the fixed
        // 12582913 is passed instead.
        o composerValue = (o) composer;
        ((Integer) changed).getClass();
        WebViewScreenKt.WebViewScreen(this.activity, this.webView, this.flags,
                this.onEvent, this.onBack, this.onTouch, this.config, this.onDismiss,
                composerValue, 12582913);
        return Unit.INSTANCE;
    }
}
