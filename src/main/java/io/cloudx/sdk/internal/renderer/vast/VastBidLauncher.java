/*
 * Defers creation of a VAST fullscreen ad until its listener is known. The constructor stores the
 * context, markup, web view, player configuration, OMID creative info and telemetry. Each invoke
 * combines them with the FullscreenAd.Listener argument in a call to the interstitial or rewarded
 * factory and returns the result. Every invoke calls the factory again with the same stored web
 * view.
 */
package io.cloudx.sdk.internal.renderer.vast;

import android.content.Context;

import io.cloudx.sdk.internal.bid.PlayerConfig;
import io.cloudx.sdk.internal.renderer.FullscreenAd;
import io.cloudx.sdk.internal.renderer.RendererTelemetry;
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo;

import kotlin.jvm.functions.Function1;

public final class VastBidLauncher implements Function1 {
    // Selects interstitial (0) or rewarded creation.
    public final int selector;
    public final Context context;
    public final String markup;
    public final VastWebView webView;
    public final PlayerConfig playerConfig;
    public final OmidCreativeInfo omidCreativeInfo;
    public final RendererTelemetry telemetry;

    public VastBidLauncher(Context context, String markup, VastWebView vastWebView, PlayerConfig playerConfig, OmidCreativeInfo omidCreativeInfo, RendererTelemetry rendererTelemetry, int selector) {
        this.selector = selector;
        this.context = context;
        this.markup = markup;
        this.webView = vastWebView;
        this.playerConfig = playerConfig;
        this.omidCreativeInfo = omidCreativeInfo;
        this.telemetry = rendererTelemetry;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (this.selector) {
            case 0:
                return VastBidInterstitial.createVastFullscreenAd(this.context, this.markup, this.webView, this.playerConfig, this.omidCreativeInfo, this.telemetry, (FullscreenAd.Listener) t);
            // Selector 0 alone chooses the interstitial factory; every other value builds the
            // rewarded one.
            default:
                return VastBidRewarded.createVastFullscreenAd(this.context, this.markup, this.webView, this.playerConfig, this.omidCreativeInfo, this.telemetry, (FullscreenAd.Listener) t);
        }
    }
}
