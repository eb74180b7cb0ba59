/*
 * Builds the composable body of a web-view ad screen in one of two modes chosen by variant.
 * Variant 0 caches a VastAdState, a flow made from the web view and that state, and mutableState
 * seeded from stateFlow. It creates ObserveStateEffect from mutableState and stateFlow, asks
 * controlsProvider for the controls, and passes everything to WebViewScreenKt.WebViewControls. Any
 * other variant builds a copy of itself with variant 0 and passes it through i.b to
 * AppTheme.Theme, so both modes are driven by the same fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.h1;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.n;
import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;
import com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine;
import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AppTheme;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ObserveStateEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.s;

import kotlinx.coroutines.flow.b1;
import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.u1;

// Variant 0 renders the web view controls; any other variant wraps variant 0 in the app theme.
public final class WebViewContent implements Function2 {
    public final int variant;
    public final WebView webView;
    public final b1 stateFlow;
    public final int backgroundColor;
    public final kotlin.jvm.functions.l eventListener;
    public final kotlin.jvm.functions.a onClose;
    public final kotlin.jvm.functions.a onComplete;
    public final long delayMillis;
    public final Function2 controlsProvider;
    public final AdRenderConfig adRenderConfig;
    public final androidx.compose.ui.unit.h controlSize;
    public final boolean isFullscreen;

    /**
     * variant comes last in the parameter list but selects the branch in invoke; all other
     * arguments are copied unchanged into the variant-0 instance built by the default branch.
     */
    public WebViewContent(WebView webView, b1 stateFlow, int backgroundColor, kotlin.jvm.functions.l eventListener, kotlin.jvm.functions.a onClose,
            kotlin.jvm.functions.a onComplete, long delayMillis, Function2 controlsProvider, AdRenderConfig adRenderConfig,
            androidx.compose.ui.unit.h controlSize, boolean isFullscreen, int variant) {
        this.variant = variant;
        this.webView = webView;
        this.stateFlow = stateFlow;
        this.backgroundColor = backgroundColor;
        this.eventListener = eventListener;
        this.onClose = onClose;
        this.onComplete = onComplete;
        this.delayMillis = delayMillis;
        this.controlsProvider = controlsProvider;
        this.adRenderConfig = adRenderConfig;
        this.controlSize = controlSize;
        this.isFullscreen = isFullscreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    o composer = (o) composerArg;
                    // Only bits 0 and 1 of changed are tested: 2 or 6 gives 2 and lets B() decide
                    // whether to skip with S(), while 0, 1 or 3 always renders.
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        u composerImpl = (u) composer;
                        if (composerImpl.B()) {
                            composerImpl.S();
                            return unit;
                        }
                    }
                    p1 groupKey = x.a_3;
                    u composerImpl = (u) composer;
                    composerImpl.Y(1335704684);
                    // Four cached values follow in a fixed order. Each is read with M() inside its
                    // own Y/r(false) pair and replaced through h0 when stale or equal to the n.b
                    // sentinel.
                    Object cachedAdState = composerImpl.M();
                    o.Companion.getClass();
                    h1 empty = n.b;
                    // The VastAdState is created only when the slot holds the sentinel; no input
                    // is checked, so this path never replaces it.
                    if (cachedAdState == empty) {
                        s serviceLocatorInstance = ServiceLocator.lazyInstance;
                        cachedAdState = new VastAdState();
                        composerImpl.h0(cachedAdState);
                    }
                    VastAdState vastAdState = (VastAdState) cachedAdState;
                    composerImpl.r(false);
                    composerImpl.Y(1335709510);
                    WebView webView = this.webView;
                    boolean webViewChanged = composerImpl.f(webView);
                    Object cachedFlow = composerImpl.M();
                    // The flow is rebuilt when f(webView) returns true. It is made from the
                    // VastAdState read just above, so that slot has to come first.
                    if (webViewChanged || cachedFlow == empty) {
                        vastAdState.getClass();
                        cachedFlow = q.t(j1.j(new MediaFileCacheCoroutine(webView, vastAdState, null, 12)));
                        composerImpl.h0(cachedFlow);
                    }
                    kotlinx.coroutines.flow.m flow = (kotlinx.coroutines.flow.m) cachedFlow;
                    composerImpl.r(false);
                    composerImpl.Y(1335714159);
                    Object cachedState = composerImpl.M();
                    b1 stateFlow = this.stateFlow;
                    // mutableState takes stateFlow's value only when first created; a later change
                    // to the stateFlow field does not reseed it here.
                    if (cachedState == empty) {
                        cachedState = androidx.compose.runtime.l.u(((u1) stateFlow).getValue());
                        composerImpl.h0(cachedState);
                    }
                    l1 mutableState = (l1) cachedState;
                    composerImpl.r(false);
                    composerImpl.Y(1335717996);
                    // The effect is rebuilt when either mutableState or stateFlow gives true from
                    // f, then passed to l.e with Unit.INSTANCE as the other argument.
                    boolean effectChanged = composerImpl.f(mutableState) | composerImpl.f(stateFlow);
                    Object cachedEffect = composerImpl.M();
                    if (effectChanged || cachedEffect == empty) {
                        cachedEffect = new ObserveStateEffect(mutableState, stateFlow,
                                null, 11);
                        composerImpl.h0(cachedEffect);
                    }
                    Function2 effect = (Function2) cachedEffect;
                    composerImpl.r(false);
                    androidx.compose.runtime.l.e(composerImpl, unit, effect);
                    // controlsProvider is called with this composer and 0, and its result must be
                    // a kotlin.jvm.functions.c or the cast throws.
                    kotlin.jvm.functions.c controls = (kotlin.jvm.functions.c) controlsProvider.invoke(composerImpl, 0);
                    float size = controlSize.a;
                    // The width comes from controlSize.a, the state argument is mutableState
                    // rather than stateFlow, and the cached flow is the last data argument.
                    WebViewScreenKt.WebViewControls(this.webView, backgroundColor, mutableState, eventListener, this.onClose, onComplete, null, delayMillis, controls, adRenderConfig, size, this.isFullscreen, flow, composerImpl, 384);
                    return unit;
                }
            default:
                {
                    o composer = (o) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        u composerImpl = (u) composer;
                        if (composerImpl.B()) {
                            composerImpl.S();
                            return unit;
                        }
                    }
                    p1 groupKey = x.a_3;
                    boolean isFullscreen = this.isFullscreen;
                    // Each pass creates a new variant-0 WebViewContent from the current fields, so
                    // any changed field reaches the inner content; i.b receives it with this
                    // composer and a fixed key.
                    AppTheme.Theme(false,
                            androidx.compose.runtime.internal.i.b(composer, -101529568,
                            new WebViewContent(this.webView, stateFlow, backgroundColor, eventListener, this.onClose, onComplete, delayMillis, controlsProvider, adRenderConfig, controlSize, isFullscreen, 0)), composer, 48);
                    return unit;
                }
        }
    }
}
