/*
 * Builds three Compose screens around an Android WebView for ad rendering: a plain full-size web
 * view screen, an MRAID container that also follows an AdRenderViewModel's state, and a controls
 * layer with a progress ticker, dismiss handling and a privacy footer. Each function packs its
 * inputs into dirty bit slots and skips the body when every slot shows no change and B() agrees;
 * otherwise it lays out a background-filled, full-size box. Both screens turn countdown == 0 into
 * a cached finished flag and build their back-related callback from that flag and onBack. All
 * three end by registering a Recompose object that holds their arguments. Cached objects are
 * rebuilt only when one of their listed inputs reports a change.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.n0;
import androidx.compose.foundation.layout.q;
import androidx.compose.runtime.g2;
import androidx.compose.runtime.h1;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;
import androidx.compose.runtime.x3;
import androidx.compose.ui.graphics.a0;
import androidx.compose.ui.graphics.m0;
import androidx.compose.ui.node.z;
import androidx.compose.ui.platform.o2;
import androidx.compose.ui.platform.q1;
import androidx.compose.ui.platform.s0;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.t;

import com.ironsource.adqualitysdk.sdk.resolver.bf;
import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CdnConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.LinkOpener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyFooter;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressTicker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderViewModel;

import kotlin.y;

import kotlinx.coroutines.flow.b1;
import kotlinx.coroutines.flow.j1;

/**
 * Static holder for the three screen functions and the padding constant; no per-instance state is
 * kept.
 */
public abstract class WebViewScreenKt {
    public static final float DefaultPadding;

    static {
        DefaultPadding = 12;
    }

    /**
     * Shows the web view full screen inside a background-filled box and caches a
     * WebViewLayoutFactory built from countdown, the web view and the callbacks. The factory is
     * rebuilt whenever any of these, config, onDismiss or the finished flag changes.
     */
    public static final void WebViewScreen(Activity activity, WebView webView, int countdown,
            kotlin.jvm.functions.l onEvent, kotlin.jvm.functions.a onBack, kotlin.jvm.functions.b onTouch,
            AdRenderConfig config, kotlin.jvm.functions.a onDismiss, o composer, int changed) {
        u composerImpl = (u) composer;
        composerImpl.Z(-204806360);
        // Each checked input gets a three-bit slot starting at bit 1, set to 4 when its f or d
        // check returns true and to 2 when it returns false. Activity uses bits 1-3 (4/2), webView
        // bits 4-6 (32/16), countdown bits 7-9 (256/128), and so on up to config at bits 19-21.
        // The skip test needs the 2-pattern in every slot, so a single true check forces the full
        // body.
        int dirty = changed | (composerImpl.f(activity) ? 4 : 2) | (composerImpl.f(webView) ? 32 : 16)
                | (composerImpl.d(countdown) ? 256 : 128) | (composerImpl.f(onEvent) ? 2048 : 1024)
                | (composerImpl.f(onBack) ? 16384 : 8192) | (composerImpl.f(onTouch) ? 131072 : 65536)
                | (composerImpl.f(config) ? 1048576 : 524288);
        // Skips recomposition when none of the inputs changed.
        if ((0x492493 & dirty) == 4793490 && composerImpl.B()) {
            // On the skip path no state below is read or cached, yet the Recompose registration at
            // the end still runs.
            composerImpl.S();
        } else {
            p1 compositionLocal = x.a_3;
            androidx.compose.ui.o modifierCompanion = r.Companion;
            FillElement fillElement = n0.b;
            modifierCompanion.getClass();
            a0.Companion.getClass();
            // The container starts from the shared fill element and adds the background through
            // foundation.f.c; unlike the MRAID screen, no label is attached.
            r containerModifier = androidx.compose.foundation.f.c(fillElement, a0.b, m0.a);
            composerImpl.Y(733328855);
            androidx.compose.ui.d.Companion.getClass();
            q measurePolicy = n.f(androidx.compose.ui.c.b, composerImpl, 0);
            composerImpl.Y(-1323940314);
            // These three values are read through j and then applied to the node: density and
            // layout direction through l.x, and view configuration as part of the bf.e argument.
            androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) composerImpl.j(q1.h);
            t layoutDirection = (t) composerImpl.j(q1.n);
            o2 viewConfiguration = (o2) composerImpl.j(q1.s);
            androidx.compose.ui.node.h.Companion.getClass();
            z nodeFactory = androidx.compose.ui.node.g.b;
            androidx.compose.runtime.internal.h materialized = androidx.compose.ui.layout.t.i(containerModifier);
            composerImpl.a0();
            // When Q is true the node factory goes to k, otherwise k0 is called; on either path
            // the measure policy, density and layout direction are then applied in that order.
            if (composerImpl.Q) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            composerImpl.x_2 = false;
            androidx.compose.runtime.l.x(composerImpl, measurePolicy, androidx.compose.ui.node.g.f_3);
            androidx.compose.runtime.l.x(composerImpl, density, androidx.compose.ui.node.g.d);
            androidx.compose.runtime.l.x(composerImpl, layoutDirection, androidx.compose.ui.node.g.g);
            materialized.invoke(bf.e(composerImpl, viewConfiguration, androidx.compose.ui.node.g.h, composerImpl),
                    composerImpl, Integer.valueOf(0));
            composerImpl.Y(2058660585);
            composerImpl.Y(-2137368960);
            composerImpl.Y(1609987203);
            // A new flag value built from countdown == 0 replaces the cached one when d(countdown)
            // reports a change, or when M still returns the empty marker. For example, countdown 5
            // gives false and countdown 0 gives true.
            boolean countdownChanged = composerImpl.d(countdown);
            Object stateValue = composerImpl.M();
            h1 empty = androidx.compose.runtime.n.b;
            if (!countdownChanged) {
                o.Companion.getClass();
                if (stateValue == empty) {
                    stateValue = j1.c(countdown == 0);
                    composerImpl.h0(stateValue);
                }
            } else {
                stateValue = j1.c(countdown == 0);
                composerImpl.h0(stateValue);
            }
            b1 countdownFinished = (b1) stateValue;
            composerImpl.r(false);
            composerImpl.Y(1609994792);
            // The bitwise | runs every f and d call even after one returns true; a short-circuit
            // || would skip the later checks.
            boolean factoryInputsChanged = composerImpl.f(onTouch) | composerImpl.f(webView) | composerImpl.d(countdown)
                    | composerImpl.f(countdownFinished) | composerImpl.f(onEvent) | composerImpl.f(onBack)
                    | composerImpl.f(onDismiss) | composerImpl.f(config);
            Object cachedFactory = composerImpl.M();
            rememberFactory: {
                // The labeled block keeps the cached factory only when no input changed and
                // something is already cached; in every other case it falls through and builds a
                // new one.
                if (!factoryInputsChanged) {
                    o.Companion.getClass();
                    if (cachedFactory != empty) {
                        break rememberFactory;
                    }
                }
                WebViewLayoutFactory webViewLayoutFactory = new WebViewLayoutFactory(onTouch, webView, countdown,
                        countdownFinished, onEvent, onDismiss, config, onBack);
                composerImpl.h0(webViewLayoutFactory);
                cachedFactory = webViewLayoutFactory;
            }
            kotlin.jvm.functions.l factory = (kotlin.jvm.functions.l) cachedFactory;
            composerImpl.r(false);
            // The cached factory goes to the view-interop call, so the same instance is reused
            // across passes until one of its eight inputs changes.
            androidx.compose.ui.viewinterop.k.b(factory, null, null, composerImpl, 0, 6);
            composerImpl.Y(1610008760);
            // A countdown change builds a new flag object, so f(countdownFinished) also rebuilds
            // this callback in that case.
            boolean callbackInputsChanged = composerImpl.f(countdownFinished) | composerImpl.f(onBack);
            Object cachedCallback = composerImpl.M();
            rememberCallback: {
                if (!callbackInputsChanged) {
                    o.Companion.getClass();
                    if (cachedCallback != empty) {
                        break rememberCallback;
                    }
                }
                // The last argument is 0 here and 1 in MraidContainerScreen; otherwise both
                // screens build the callback from the same flag and onBack.
                cachedCallback = new ConditionalCallback(countdownFinished, onBack, 0);
                composerImpl.h0(cachedCallback);
            }
            kotlin.jvm.functions.a conditionalCallback = (kotlin.jvm.functions.a) cachedCallback;
            composerImpl.r(false);
            com.bumptech.glide.c.a(false, conditionalCallback, composerImpl, 0);
            // dirty & 0xe forwards only the activity's slot, bits 1-3, along with the activity.
            androidx.versionedparcelable.a.c(activity, composerImpl, dirty & 0xe);
            // These five calls unwind the openings still pending from above in reverse order:
            // r(true) pairs with the a0 call and each r(false) with a Y. Adding or removing a Y
            // above needs a matching change here.
            composerImpl.r(false);
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        // Runs on both the skipped and the full path. The Recompose object captures the original
        // changed value, not dirty, together with every argument including onDismiss.
        g2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new WebViewScreenRecompose(activity, webView, countdown, onEvent, onBack, onTouch, config,
                    onDismiss, changed);
        }
    }

    /**
     * Same full-size box as WebViewScreen, but the content follows the view model's render state.
     * A second call receives the view model, that state, content and onAction.
     */
    public static final void MraidContainerScreen(Activity activity, AdRenderViewModel viewModel, WebView webView,
            int countdown, kotlin.jvm.functions.l onEvent, kotlin.jvm.functions.a onBack,
            kotlin.jvm.functions.b onTouch, AdRenderConfig config, kotlin.jvm.functions.c onAction,
            androidx.compose.runtime.internal.h content, kotlin.jvm.functions.a onDismiss, o composer, int changed) {
        u composerImpl = (u) composer;
        composerImpl.Z(772404782);
        // Slots here are activity 1-3, viewModel 4-6, webView 7-9, countdown 10-12, onBack 16-18,
        // onTouch 19-21, config 22-24, onAction 25-27 and content 28-30. Bits 13-15 come only from
        // changed.
        int dirty = changed | (composerImpl.f(activity) ? 4 : 2) | (composerImpl.f(viewModel) ? 32 : 16)
                | (composerImpl.f(webView) ? 256 : 128) | (composerImpl.d(countdown) ? 2048 : 1024)
                | (composerImpl.f(onBack) ? 131072 : 65536) | (composerImpl.f(onTouch) ? 1048576 : 524288)
                | (composerImpl.f(config) ? 8388608 : 4194304) | (composerImpl.f(onAction) ? 67108864 : 33554432)
                | (composerImpl.f(content) ? 536870912 : 268435456);
        // Skips recomposition when none of the inputs changed.
        if ((0x12492493 & dirty) == 306783378 && composerImpl.B()) {
            composerImpl.S();
        } else {
            p1 compositionLocal = x.a_3;
            androidx.compose.ui.o modifierCompanion = r.Companion;
            FillElement fillElement = n0.b;
            modifierCompanion.getClass();
            a0.Companion.getClass();
            // The string label is added around the background-filled container through s0.t; the
            // rest of the layout matches WebViewScreen.
            r containerModifier = s0.t(androidx.compose.foundation.f.c(fillElement, a0.b, m0.a),
                    "MraidAdContainerScreen");
            composerImpl.Y(733328855);
            androidx.compose.ui.d.Companion.getClass();
            q measurePolicy = n.f(androidx.compose.ui.c.b, composerImpl, 0);
            composerImpl.Y(-1323940314);
            androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) composerImpl.j(q1.h);
            t layoutDirection = (t) composerImpl.j(q1.n);
            o2 viewConfiguration = (o2) composerImpl.j(q1.s);
            androidx.compose.ui.node.h.Companion.getClass();
            z nodeFactory = androidx.compose.ui.node.g.b;
            androidx.compose.runtime.internal.h materialized = androidx.compose.ui.layout.t.i(containerModifier);
            composerImpl.a0();
            if (composerImpl.Q) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            composerImpl.x_2 = false;
            androidx.compose.runtime.l.x(composerImpl, measurePolicy, androidx.compose.ui.node.g.f_3);
            androidx.compose.runtime.l.x(composerImpl, density, androidx.compose.ui.node.g.d);
            androidx.compose.runtime.l.x(composerImpl, layoutDirection, androidx.compose.ui.node.g.g);
            materialized.invoke(bf.e(composerImpl, viewConfiguration, androidx.compose.ui.node.g.h, composerImpl),
                    composerImpl, Integer.valueOf(0));
            composerImpl.Y(2058660585);
            composerImpl.Y(-2137368960);
            composerImpl.Y(1204620122);
            // Same countdown == 0 flag as in WebViewScreen, cached under a different Y value.
            boolean countdownChanged = composerImpl.d(countdown);
            Object stateValue = composerImpl.M();
            h1 empty = androidx.compose.runtime.n.b;
            if (!countdownChanged) {
                o.Companion.getClass();
                if (stateValue == empty) {
                    stateValue = j1.c(countdown == 0);
                    composerImpl.h0(stateValue);
                }
            } else {
                stateValue = j1.c(countdown == 0);
                composerImpl.h0(stateValue);
            }
            b1 countdownFinished = (b1) stateValue;
            composerImpl.r(false);
            // renderState is read twice below through getValue, once for the animated content and
            // once for the second call; each call gets the value current at its own read.
            x3 renderState = androidx.compose.runtime.l.j(viewModel.state, composerImpl, 0);
            // AdStateContent gets the same inputs as WebViewLayoutFactory: touch, web view,
            // countdown, finished flag, event, config, back and dismiss. It is wrapped by
            // runtime.internal.i.b with a fixed integer and passed as content alongside the
            // current AdRenderState.
            androidx.compose.animation.l.e((AdRenderState) renderState.getValue(), null, null,
                    androidx.compose.runtime.internal.i.b(composerImpl, -448887432,
                            new AdStateContent(onTouch, webView, countdown, countdownFinished, onEvent, config, onBack,
                                    onDismiss)),
                    composerImpl, 3072, 6);
            // The flags move bits into the callee's slots. dirty & 0x70 keeps the viewModel slot
            // in place, and dirty >> 18 & 0x1c00 moves content from bits 28-30 to 10-12 (536870912
            // >> 18 = 2048). dirty >> 12 & 0xe000 moves onAction from bits 25-27 to 13-15
            // (67108864 >> 12 = 16384), and 6 is ORed in as a constant.
            kotlin.math.a.b(viewModel, (AdRenderState) renderState.getValue(), content, onAction, null, composerImpl,
                    dirty & 0x70 | 6 | dirty >> 18 & 0x1c00 | dirty >> 12 & 0xe000, 16);
            composerImpl.Y(1204685583);
            boolean callbackInputsChanged = composerImpl.f(countdownFinished) | composerImpl.f(onBack);
            Object cachedCallback = composerImpl.M();
            rememberCallback: {
                if (!callbackInputsChanged) {
                    o.Companion.getClass();
                    if (cachedCallback != empty) {
                        break rememberCallback;
                    }
                }
                cachedCallback = new ConditionalCallback(countdownFinished, onBack, 1);
                composerImpl.h0(cachedCallback);
            }
            kotlin.jvm.functions.a conditionalCallback = (kotlin.jvm.functions.a) cachedCallback;
            composerImpl.r(false);
            com.bumptech.glide.c.a(false, conditionalCallback, composerImpl, 0);
            // As in WebViewScreen, only the activity slot of dirty is forwarded.
            androidx.versionedparcelable.a.c(activity, composerImpl, dirty & 0xe);
            composerImpl.r(false);
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        // The rebuild object keeps all eleven arguments and the original changed flags.
        g2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new MraidContainerScreenRecompose(activity, viewModel, webView, countdown, onEvent, onBack,
                    onTouch, config, onAction, content, onDismiss, changed);
        }
    }

    /**
     * Draws the web view in a box filled with backgroundColor and adds progress and dismiss
     * controls only when onLayout is non-null. A privacy footer sits at the bottom center, padded
     * by footerPadding.
     */
    public static final void WebViewControls(WebView webView, int countdown, l1 visibleState,
            kotlin.jvm.functions.l onEvent, kotlin.jvm.functions.a onBack, kotlin.jvm.functions.a onDismiss,
            r modifier, long backgroundColor, kotlin.jvm.functions.c onLayout, AdRenderConfig config,
            float footerPadding, boolean controlsEnabled, kotlinx.coroutines.flow.m events, o composer, int changed) {
        u composerImpl = (u) composer;
        composerImpl.Z(-1361070397);
        int dirtyBase = changed | (composerImpl.f(webView) ? 4 : 2);
        // The slots are countdown 4-6, onEvent 10-12, onBack 13-15, onDismiss 16-18,
        // backgroundColor 22-24, onLayout 25-27 and config 28-30. visibleState's bits 7-9 come
        // only from changed, and 0x180000 is ORed into the modifier slot at bits 19-21 whatever
        // modifier is passed.
        int dirty = dirtyBase | (composerImpl.d(countdown) ? 32 : 16) | (composerImpl.f(onEvent) ? 2048 : 1024)
                | (composerImpl.f(onBack) ? 16384 : 8192) | (composerImpl.f(onDismiss) ? 131072 : 65536) | 0x180000
                | (composerImpl.e(backgroundColor) ? 8388608 : 4194304)
                | (composerImpl.f(onLayout) ? 67108864 : 33554432) | (composerImpl.f(config) ? 536870912 : 268435456);
        // A second mask holds the last three inputs: footerPadding at 1-3 via c, controlsEnabled
        // at 4-6 via g, and events at 7-9 via f. The skip test below also needs 0x92 from this
        // mask.
        int dirty1 = (composerImpl.c(footerPadding) ? 4 : 2) | (composerImpl.g(controlsEnabled) ? 32 : 16)
                | (composerImpl.f(events) ? 256 : 128);
        r resolvedModifier;
        // Skips recomposition when none of the inputs changed.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composerImpl.B()) {
            composerImpl.S();
            // On the skip path the passed modifier is carried through unchanged.
            resolvedModifier = modifier;
        } else {
            composerImpl.U();
            // The caller's modifier is kept only when bit 0 of changed is set and z() returns
            // false. In every other case the empty modifier companion replaces it, and that
            // resolved value is what the Recompose object receives.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.S();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = r.Companion;
            }
            composerImpl.s();
            p1 compositionLocal = x.a_3;
            FillElement fillElement = n0.b;
            // resolvedModifier is combined with the fill element through l, then given the
            // backgroundColor background.
            r containerModifier = androidx.compose.foundation.f.c(resolvedModifier.l(fillElement), backgroundColor,
                    m0.a);
            composerImpl.Y(733328855);
            androidx.compose.ui.d.Companion.getClass();
            q measurePolicy = n.f(androidx.compose.ui.c.b, composerImpl, 0);
            composerImpl.Y(-1323940314);
            androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) composerImpl.j(q1.h);
            t layoutDirection = (t) composerImpl.j(q1.n);
            o2 viewConfiguration = (o2) composerImpl.j(q1.s);
            androidx.compose.ui.node.h.Companion.getClass();
            z nodeFactory = androidx.compose.ui.node.g.b;
            androidx.compose.runtime.internal.h materialized = androidx.compose.ui.layout.t.i(containerModifier);
            composerImpl.a0();
            if (composerImpl.Q) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            composerImpl.x_2 = false;
            androidx.compose.runtime.l.x(composerImpl, measurePolicy, androidx.compose.ui.node.g.f_3);
            androidx.compose.runtime.l.x(composerImpl, density, androidx.compose.ui.node.g.d);
            androidx.compose.runtime.l.x(composerImpl, layoutDirection, androidx.compose.ui.node.g.g);
            materialized.invoke(bf.e(composerImpl, viewConfiguration, androidx.compose.ui.node.g.h, composerImpl),
                    composerImpl, Integer.valueOf(0));
            composerImpl.Y(2058660585);
            composerImpl.Y(-2137368960);
            androidx.compose.ui.o modifierCompanion = r.Companion;
            modifierCompanion.getClass();
            // The flags keep webView's bits 1-3 in place and add a constant 0x30 for the fill
            // element. Config's bits 28-30 shift down to 7-9 (536870912 >> 21 = 256).
            com.google.common.util.concurrent.e.c(webView, fillElement, config, composerImpl,
                    dirty & 0xe | 0x30 | dirty >> 21 & 0x380);
            composerImpl.Y(-1422935541);
            h1 empty = androidx.compose.runtime.n.b;
            // Without onLayout, no ticker, dismiss callback or controls are built, and nothing
            // under these Y values is passed to h0.
            if (onLayout != null) {
                composerImpl.Y(1485624565);
                boolean countdownChanged = composerImpl.d(countdown);
                Object cachedTicker = composerImpl.M();
                rememberTicker: {
                    if (!countdownChanged) {
                        o.Companion.getClass();
                        if (cachedTicker != empty) {
                            break rememberTicker;
                        }
                    }
                    // Negative countdowns start from zero.
                    int clampedCountdown = countdown < 0 ? 0 : countdown;
                    // The ticker stays cached until d(countdown) reports a change, so a new
                    // countdown gets a new ticker. Countdown -3 gives 0 and countdown 15 stays 15.
                    cachedTicker = new ProgressTicker(new y(clampedCountdown));
                    composerImpl.h0(cachedTicker);
                }
                ProgressTicker progressTicker = (ProgressTicker) cachedTicker;
                composerImpl.r(false);
                // Read on each pass without caching, so the controls get visibleState's value at
                // this point.
                boolean booleanValue = (Boolean) visibleState.getValue();
                composerImpl.Y(1485637484);
                boolean dismissInputsChanged = composerImpl.f(visibleState) | composerImpl.f(onDismiss);
                Object cachedDismiss = composerImpl.M();
                rememberDismiss: {
                    if (!dismissInputsChanged) {
                        o.Companion.getClass();
                        if (cachedDismiss != empty) {
                            break rememberDismiss;
                        }
                    }
                    // DismissCallback captures visibleState and onDismiss with a leading 0 and is
                    // rebuilt when f reports a change in either.
                    cachedDismiss = new DismissCallback(0, visibleState, onDismiss);
                    composerImpl.h0(cachedDismiss);
                }
                kotlin.jvm.functions.a adDismiss = (kotlin.jvm.functions.a) cachedDismiss;
                composerImpl.r(false);
                // dirty1 << 21 moves controlsEnabled from bits 4-6 to 25-27 and events from 7-9 to
                // 28-30. onBack moves from 13-15 to 16-18 via << 3, onEvent from 10-12 to 19-21
                // via << 9, and 0x186 supplies constant bits 1, 2, 7 and 8.
                int shiftedDirty1 = dirty1 << 21;
                com.android.billingclient.ktx.a.c(progressTicker, booleanValue, adDismiss, onBack, onEvent, onLayout,
                        controlsEnabled, events, composerImpl,
                        dirty << 3 & 0x70000 | 0x186 | dirty << 9 & 0x380000 | 0xe000000 & shiftedDirty1
                                | shiftedDirty1 & 0x70000000);
            }
            composerImpl.r(false);
            androidx.compose.ui.g bottomCenter = androidx.compose.ui.c.h;
            androidx.compose.foundation.layout.r boxScope = androidx.compose.foundation.layout.r.a;
            // The footer is aligned bottom center in the box scope and padded by footerPadding. It
            // is built on the modifier companion, not on resolvedModifier, so the caller's
            // modifier does not reach it.
            r footerModifier = d0.f(boxScope.a(modifierCompanion, bottomCenter), footerPadding);
            composerImpl.Y(-1806921710);
            // CdnConfig is fetched from ServiceLocator on every pass. The opener is rebuilt when f
            // reports a change of that config or of the constant string.
            CdnConfig cdnConfig = ServiceLocator.getCdnConfig();
            composerImpl.Y(-763795258);
            boolean linkInputsChanged = composerImpl.f(cdnConfig) | composerImpl.f("https://cdn.example/privacy.html");
            Object cachedOpener = composerImpl.M();
            rememberOpener: {
                if (!linkInputsChanged) {
                    o.Companion.getClass();
                    if (cachedOpener != empty) {
                        break rememberOpener;
                    }
                }
                cachedOpener = new LinkOpener(cdnConfig, 1);
                composerImpl.h0(cachedOpener);
            }
            kotlin.jvm.functions.l openUrl = (kotlin.jvm.functions.l) cachedOpener;
            composerImpl.r(false);
            // The footer wraps a PrivacyFooter holding footerModifier and the cached opener, and
            // it is invoked right away with the box scope and onEvent.
            androidx.compose.runtime.internal.h footer = androidx.compose.runtime.internal.i.b(composerImpl,
                    -652534615, new PrivacyFooter(footerModifier, openUrl));
            composerImpl.r(false);
            // dirty >> 6 & 0x70 moves onEvent's slot from bits 10-12 to 4-6 (2048 >> 6 = 32),
            // matching onEvent as the second argument; 6 fills bits 1-2 for the box scope.
            footer.invoke(boxScope, onEvent, composerImpl, Integer.valueOf(dirty >> 6 & 0x70 | 6));
            composerImpl.r(false);
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        // Registered even when the body was skipped. It carries resolvedModifier rather than the
        // modifier argument, plus the original changed value.
        g2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new WebViewControlsRecompose(webView, countdown, visibleState, onEvent, onBack, onDismiss,
                    resolvedModifier, backgroundColor, onLayout, config, footerPadding, controlsEnabled, events,
                    changed);
        }
    }
}
