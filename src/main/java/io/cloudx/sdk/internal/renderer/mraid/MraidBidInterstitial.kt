/*
 * Adapts an MRAID fullscreen creative to the CloudX interstitial adapter contract. The constructor
 * builds a FullscreenAd, by default an MraidFullscreenAd over the given markup and web view. It
 * hands that ad, with a TTL and time source, to a FullscreenBidAdapterDelegate, and load, show,
 * readiness and destroy are all forwarded to that delegate. Events from the FullscreenAd come back
 * through an anonymous listener, which updates the delegate before notifying the CloudX listener.
 * Only onLoad marks the ad loaded, while hide, load error and show error mark a terminal delivery
 * and clear it.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.FullscreenBidAdapterDelegate
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import kotlin.time.Duration

/**
 * The createFullscreenAd factory receives the listener built by this class, so any replacement
 * FullscreenAd must report its events through that listener for the delegate's state to follow the
 * ad.
 */
internal class MraidBidInterstitial(
    context: Context,
    adm: String,
    mraidWebView: MraidWebView,
    private val listener: CloudXInterstitialAdapterListener,
    private val rendererTelemetry: RendererTelemetry,
    closeButtonDelay: Duration,
    timeProviderService: TimeProviderService,
    ttl: Duration = FullscreenBidAdapterDelegate.FULLSCREEN_AD_TTL,
    createFullscreenAd: (FullscreenAd.Listener) -> FullscreenAd = { adListener ->
        MraidFullscreenAd(
            context,
            adm,
            mraidWebView,
            closeButtonDelay,
            adListener,
            rendererTelemetry,
        )
    },
) : CloudXInterstitialAdapter() {

    // The factory is called here during construction, and the listener's callbacks read this
    // property, so the FullscreenAd must not fire a callback before this initializer returns; the
    // string is the interstitial-specific label handed to the delegate.
    private val delegate = FullscreenBidAdapterDelegate(
        rendererTelemetry,
        createFullscreenAd(createFullscreenAdListener()),
        "fullscreen_interstitial_leak",
        ttl,
        timeProviderService,
    )

    private fun createFullscreenAdListener(): FullscreenAd.Listener = object : FullscreenAd.Listener {

        // The delegate is updated before the CloudX listener runs, so any call the listener makes
        // back into this adapter reaches a delegate that already has the terminal mark and the
        // cleared loaded flag.
        override fun onHide() {
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdHidden()
        }

        // No reward applies to an interstitial, so completion is ignored and leaves the delegate
        // untouched.
        override fun onComplete() {}

        override fun onLoad() {
            delegate.markTerminalDelivered()
            delegate.markAdLoaded()
            listener.onAdLoaded()
        }

        override fun onLoadError() {
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError())
        }

        override fun onShow() {
            listener.onAdDisplayed()
        }

        // A failed presentation is tracked under an interstitial-specific telemetry name, then
        // handled like a load error with the same ADAPTER_INTERNAL_ERROR code.
        override fun onShowError() {
            rendererTelemetry.track("fullscreen_interstitial_present_failed")
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError())
        }

        override fun onImpression() {
            listener.onAdImpression()
        }

        override fun onClick() {
            listener.onAdClicked()
        }
    }

    override fun destroy() = delegate.destroy()

    override fun isAdReady(): Boolean = delegate.isAdReady()

    // A non-null reason from delegate.show() is reported as onAdError, while null reports nothing
    // here; the trailing Unit only gives the expression a Unit value.
    override fun show(params: CloudXAdapterShowParams) {
        delegate.show()?.let { reason -> listener.onAdError(reason.toCloudXError()) }
            ?: Unit
    }

    override fun load(params: CloudXAdapterLoadParams) = delegate.load()
}
