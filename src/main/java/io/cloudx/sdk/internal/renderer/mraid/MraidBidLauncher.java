/*
 * Captures everything needed to build an MRAID fullscreen ad except its listener and exposes it as
 * a one-argument Kotlin function: invoke takes the FullscreenAd.Listener and returns the ad built
 * by the interstitial or rewarded factory.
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
    /**
     * Passed through as is to the factory; its meaning is set by the createMraidFullscreenAd
     * methods, not here.
     */
    public final long longValue;
    public final RendererTelemetry telemetry;

    public MraidBidLauncher(Context context, String str, MraidWebView mraidWebView, long j2, RendererTelemetry rendererTelemetry, int i) {
        this.selector = i;
        this.context = context;
        this.markup = str;
        this.webView = mraidWebView;
        this.longValue = j2;
        this.telemetry = rendererTelemetry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (this.selector) {
            case 0:
                return MraidBidInterstitial.createMraidFullscreenAd(this.context, this.markup, this.webView, this.longValue, this.telemetry, (FullscreenAd.Listener) t);
            // Every selector other than 0 builds the rewarded variant from the same captured
            // arguments.
            default:
                return MraidBidRewarded.createMraidFullscreenAd(this.context, this.markup, this.webView, this.longValue, this.telemetry, (FullscreenAd.Listener) t);
        }
    }
}
