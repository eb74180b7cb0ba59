/*
 * Composable lambda that holds a web view, its state, callbacks, layout values and an event flow.
 * On each call it passes them with the composer to WebViewScreenKt.WebViewControls.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.l1;
import androidx.compose.runtime.o;
import androidx.compose.ui.r;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewComposeScreen implements Function2 {
    public final WebView webView;
    public final int flags;
    public final l1 state;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final r modifier;
    public final long duration;
    public final kotlin.jvm.functions.c onLayout;
    public final AdRenderConfig config;
    public final float elevation;
    public final boolean fullscreen;
    /**
     * Forwarded as the thirteenth argument, just before the composer.
     */
    public final kotlinx.coroutines.flow.m events;

    /**
     * The fields follow the constructor's order, which is also the parameter order of
     * WebViewControls, so adding a parameter means updating both the constructor and the call.
     */
    public WebViewComposeScreen(WebView webView, int flags, l1 state,
                                Function1 onEvent, Function0 onBack,
                                Function0 onDismiss, r modifier, long duration,
                                kotlin.jvm.functions.c onLayout, AdRenderConfig config,
                                float elevation, boolean fullscreen, kotlinx.coroutines.flow.m events, int offFlag) {
        this.webView = webView;
        this.flags = flags;
        this.state = state;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.duration = duration;
        this.onLayout = onLayout;
        this.config = config;
        this.elevation = elevation;
        this.fullscreen = fullscreen;
        this.events = events;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be an Integer or the cast throws; the call passes the fixed 385 rather than
        // this value.
        o composerValue = (o) composer;
        ((Integer) changed).getClass();
        WebViewScreenKt.WebViewControls(this.webView, this.flags, this.state,
                this.onEvent, this.onBack, this.onDismiss, this.modifier,
                this.duration, this.onLayout, this.config, this.elevation,
                this.fullscreen, this.events, composerValue, 385);
        return Unit.INSTANCE;
    }
}
