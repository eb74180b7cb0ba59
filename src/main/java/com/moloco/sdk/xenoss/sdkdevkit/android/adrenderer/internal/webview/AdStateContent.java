/*
 * Renders one AdRenderState value by its runtime class. Loading and finished states emit only an
 * empty Y/r group. An AdErrorState passes its InlineDecoder and a fill element to a.b. An
 * AdWebViewState builds or reuses a WebViewLayoutFactory from the eight captured fields and passes
 * it to k.b.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.n0;
import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdErrorState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdFinishedState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdLoadingState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdWebViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.InlineDecoder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.b1;

// Composable content that renders the current ad render state.
public final class AdStateContent implements Function3 {
    public final kotlin.jvm.functions.b webViewCallback;
    public final WebView webView;
    public final int backgroundColor;
    public final b1 stateFlow;
    public final kotlin.jvm.functions.l eventListener;
    public final kotlin.jvm.functions.a onClose;
    public final kotlin.jvm.functions.a onComplete;
    public final AdRenderConfig adRenderConfig;

    /**
     * Parameter order differs from field order: adRenderConfig comes before onClose and
     * onComplete, which is also the order the WebViewLayoutFactory constructor is called with
     * below.
     */
    public AdStateContent(kotlin.jvm.functions.b webViewCallback, WebView webView, int backgroundColor, b1 stateFlow,
            kotlin.jvm.functions.l eventListener, AdRenderConfig adRenderConfig,
            kotlin.jvm.functions.a onClose, kotlin.jvm.functions.a onComplete) {
        this.webViewCallback = webViewCallback;
        this.webView = webView;
        this.backgroundColor = backgroundColor;
        this.stateFlow = stateFlow;
        this.eventListener = eventListener;
        this.onClose = onClose;
        this.onComplete = onComplete;
        this.adRenderConfig = adRenderConfig;
    }

    @Override
    public final Object invoke(Object stateArg, Object composerArg, Object changedArg) {
        AdRenderState it = (AdRenderState) stateArg;
        o composer = (o) composerArg;
        int changed = ((Number) changedArg).intValue();
        u skippingComposer;
        // Skip recomposition when the state is unchanged and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (((u) composer).f(it) ? 4 : 2) : changed) & 0x13) == 18 && (skippingComposer = (u) composer).B()) {
            skippingComposer.S();
        } else {
            p1 groupKey = x.a_3;
            // Every branch calls Y with its own key and closes with r(false); the web-view branch
            // nests two Y calls and so has two r(false) calls, and any new branch must keep them
            // paired.
            if (it instanceof AdLoadingState) {
                u composerImpl = (u) composer;
                composerImpl.Y(1828522999);
                composerImpl.r(false);
            } else if (it instanceof AdFinishedState) {
                u composerImpl = (u) composer;
                composerImpl.Y(1828585495);
                composerImpl.r(false);
            } else if (it instanceof AdErrorState) {
                u composerImpl = (u) composer;
                composerImpl.Y(-1880673267);
                InlineDecoder decoder = ((AdErrorState) it).decoder;
                androidx.compose.ui.o modifier = androidx.compose.ui.r.Companion;
                FillElement fillElement = n0.b;
                modifier.getClass();
                // Only the decoder comes from the state; none of the class fields are used on this
                // path.
                io.bidmachine.util.conversion.a.b(decoder, null, null, fillElement, composerImpl, 3504);
                composerImpl.r(false);
            } else if (it instanceof AdWebViewState) {
                u composerImpl = (u) composer;
                composerImpl.Y(-1880663763);
                composerImpl.Y(-1880662328);
                // Non-short-circuit | runs all eight checks on every pass, and if any returns true
                // the cached factory is replaced; the int backgroundColor goes through d instead
                // of f.
                boolean invalid = composerImpl.f(this.webViewCallback) | composerImpl.f(webView) | composerImpl.d(backgroundColor) | composerImpl.f(stateFlow) | composerImpl.f(eventListener) | composerImpl.f(onClose) | composerImpl.f(onComplete) | composerImpl.f(adRenderConfig);
                Object cachedFactory = composerImpl.M();
                // The labeled block exits early only when nothing changed and M() did not return
                // the n.b sentinel; otherwise a new factory is built, passed to h0 and used for
                // this pass.
                remembered: {
                    if (!invalid) {
                        o.Companion.getClass();
                        if (cachedFactory != androidx.compose.runtime.n.b) {
                            break remembered;
                        }
                    }
                    // The factory is built from the fields alone, not from the AdWebViewState, so
                    // a new state instance by itself does not rebuild it.
                    WebViewLayoutFactory webViewLayoutFactory = new WebViewLayoutFactory(this.webViewCallback, webView, backgroundColor, stateFlow, eventListener, adRenderConfig, onClose, onComplete);
                    composerImpl.h0(webViewLayoutFactory);
                    cachedFactory = webViewLayoutFactory;
                }
                kotlin.jvm.functions.l factory = (kotlin.jvm.functions.l) cachedFactory;
                composerImpl.r(false);
                androidx.compose.ui.viewinterop.k.b(factory, null, null, composerImpl, 0, 6);
                composerImpl.r(false);
            } else {
                // Reaching this point means none of the four state classes matched. Null gets its
                // own empty group and returns Unit, while any other subtype closes its group and
                // then throws NoWhenBranchMatchedException.
                if (it != null) {
                    u composerImpl = (u) composer;
                    composerImpl.Y(-1880678788);
                    composerImpl.r(false);
                    throw new NoWhenBranchMatchedException();
                }
                u composerImpl = (u) composer;
                composerImpl.Y(1829836035);
                composerImpl.r(false);
            }
        }
        return Unit.INSTANCE;
    }
}
