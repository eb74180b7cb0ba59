/*
 * Captures everything needed to build an MRAID fullscreen ad except its listener, then acts as a
 * one-argument Kotlin function. Given a FullscreenAd.Listener, invoke passes the stored context,
 * markup, web view, close-button delay and telemetry, plus that listener, to the interstitial or
 * rewarded factory and returns the ad it creates.
 */
package io.cloudx.sdk.internal.renderer.mraid;

import android.content.Context;

import io.cloudx.sdk.internal.renderer.FullscreenAd;
import io.cloudx.sdk.internal.renderer.RendererTelemetry;

import kotlin.jvm.functions.Function1;

public final class MraidBidLauncher implements Function1 {
    // Selects interstitial (0) or rewarded creation.
    public final int selector;
    public final Context context;
    public final String markup;
    public final MraidWebView webView;
    public final long closeButtonDelay;
    public final RendererTelemetry telemetry;

    public MraidBidLauncher(Context context, String markup, MraidWebView mraidWebView, long closeButtonDelay, RendererTelemetry rendererTelemetry, int selector) {
        this.selector = selector;
        this.context = context;
        this.markup = markup;
        this.webView = mraidWebView;
        this.closeButtonDelay = closeButtonDelay;
        this.telemetry = rendererTelemetry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (this.selector) {
            case 0:
                return MraidBidInterstitial.createMraidFullscreenAd(this.context, this.markup, this.webView, this.closeButtonDelay, this.telemetry, (FullscreenAd.Listener) t);
            // Any selector other than 0 builds the rewarded variant; an argument that is not a
            // FullscreenAd.Listener fails the cast with ClassCastException.
            default:
                return MraidBidRewarded.createMraidFullscreenAd(this.context, this.markup, this.webView, this.closeButtonDelay, this.telemetry, (FullscreenAd.Listener) t);
        }
    }
}
