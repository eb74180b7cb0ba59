/*
 * Adapts a native ad adapter so that a banner or MREC slot can show its ads. A load creates the
 * native adapter from the factory, giving it copied extras and a BridgeListener that points back
 * at this bridge. When the native ad arrives, that listener builds a CloudXNativeAdView, fills it
 * through populateAssets, and registers it for interaction before reporting success. The only
 * state held is the current native adapter, which destroy tears down and clears.
 */
package io.cloudx.sdk.internal.ads.banner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdView
import io.cloudx.sdk.CloudXNativeAdViewBinder
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.nativead.NativeImageAssetBinder
import io.cloudx.sdk.internal.ads.nativead.NativeInBannerBinders
import io.cloudx.sdk.toCloudXError

/**
 * Bridges a [CloudXNativeAdAdapter] to a [CloudXAdViewAdapter] so that
 * native ads can be displayed inside a banner / MREC slot.
 *
 * Responsibilities:
 *  - Translate server extras + banner sizing into
 *    [CloudXNativeAdAdapterParams] (`is_native_banner` flag for `standard`,
 *    container dims via `localExtras`).
 *  - Delegate load to the adapter obtained from
 *    [CloudXNativeAdAdapterFactory.create].
 *  - On `onNativeAdLoaded`, wrap the [CloudXNativeAd] in a
 *    banner-shaped [CloudXNativeAdView] using the compact binder for
 *    `standard` and the MREC binder otherwise.
 *  - Forward all lifecycle callbacks (`onAdClicked`, `onAdImpression`,
 *    `onAdClosed`, `onAdExpired`, `onAdError`) onto the consumer-shaped
 *    [CloudXAdViewAdapterListener].
 *
 * Threading: callbacks delivered through this class are marshalled onto the
 * main thread via an internal [Handler].
 */
internal class NativeBannerBridge(
    private val adViewParams: CloudXAdViewAdapterParams,
    private val nativeFactory: CloudXNativeAdAdapterFactory,
) : CloudXAdViewAdapter() {

    /**
     * Set only after the created adapter's load call returns, and cleared by destroy, so it is
     * null before the first load and after a destroy.
     */
    private var nativeAdapter: CloudXNativeAdAdapter? = null

    // Only used when callbacks arrive off the main thread (see `runOnMain`).
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The listener holds a reference to this bridge, so the callbacks can reach its sizing,
     * context, binder choice and main-thread helper.
     */
    override fun load(params: CloudXAdapterLoadParams) {
        val innerParams = buildNativeParams(BridgeListener(adViewParams.listener, this))
        val adapter = nativeFactory.create(innerParams)
        adapter.load(params)
        nativeAdapter = adapter
    }

    /**
     * The safe call makes destroy before any load, or a repeated destroy, do nothing.
     */
    override fun destroy() {
        nativeAdapter?.destroy()
        nativeAdapter = null
    }

    private fun buildNativeParams(
        listener: CloudXNativeAdAdapterListener,
    ): CloudXNativeAdAdapterParams {
        // Copying the Bundle keeps putBoolean from changing the caller's serverExtras.
        val mergedServerExtras = Bundle(adViewParams.serverExtras)
        // Only the standard size sets the flag; for an MREC, the copied extras stay unchanged.
        if (adViewParams.adViewSize == CloudXAdViewSize.standard) {
            mergedServerExtras.putBoolean(KEY_IS_NATIVE_BANNER, true)
        }
        // With map plus, keys from the right-hand map win, so the container width and height
        // always come from adViewSize even if localExtras already has those keys.
        val mergedLocalExtras = adViewParams.localExtras + mapOf(
            KEY_CONTAINER_TARGET_WIDTH to adViewParams.adViewSize.w,
            KEY_CONTAINER_TARGET_HEIGHT to adViewParams.adViewSize.h,
        )

        return AdapterParamsFactory.createNativeParams(
            context = adViewParams.context,
            adUnitId = adViewParams.adUnitId,
            adm = adViewParams.adm,
            serverExtras = mergedServerExtras,
            localExtras = mergedLocalExtras,
            listener = listener,
            component = "NativeInBannerBridge",
        )
    }

    /**
     * Only standard gets the compact layout; every other size falls through to the MREC binder.
     */
    internal fun selectBinder(size: CloudXAdViewSize): CloudXNativeAdViewBinder =
        when (size) {
            CloudXAdViewSize.standard -> NativeInBannerBinders.compact()
            else -> NativeInBannerBinders.mrec()
        }

    private fun populateAssets(view: CloudXNativeAdView, ad: CloudXNativeAd) {
        // View lookups are nullable, so each asset is set only when bound.
        view.titleView?.text = ad.title
        view.bodyView?.text = ad.body
        view.advertiserView?.text = ad.advertiser
        (view.callToActionView as? TextView)?.text = ad.callToAction

        // When bind returns false, the icon slot is hidden rather than left empty; if there is no
        // icon view, the safe call skips this.
        if (!NativeImageAssetBinder.bind(view.iconView, ad.icon)) {
            view.iconView?.visibility = View.GONE
        }

        // Native media and options views are moved into the binder's containers, and each step is
        // skipped when the ad or the layout lacks that part.
        ad.mediaView?.let { androidMedia ->
            reparent(androidMedia, view.mediaContentViewGroup)
        }

        ad.optionsView?.let { androidOptions ->
            reparent(androidOptions, view.optionsContentViewGroup)
        }
    }

    /**
     * Move [child] out of its previous parent (if any) and into [target].
     */
    private fun reparent(child: View, target: ViewGroup?) {
        // With no target container, the child is left where it was.
        if (target == null) return
        (child.parent as? ViewGroup)?.removeView(child)
        // The target is cleared so it ends up holding just this one child.
        target.removeAllViews()
        target.addView(child)
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once and in order with the caller; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    private class BridgeListener(
        private val bannerListener: CloudXAdViewAdapterListener,
        private val bridge: NativeBannerBridge,
    ) : CloudXNativeAdAdapterListener {

        override fun onNativeAdLoaded(nativeAd: CloudXNativeAd, extraInfo: android.os.Bundle?) {
            bridge.runOnMain {
                // The view is built inside runOnMain because Android views must be created and
                // changed on the main thread.
                val binder = bridge.selectBinder(bridge.adViewParams.adViewSize)
                val view = CloudXNativeAdView(bridge.adViewParams.context, binder)
                bridge.populateAssets(view, nativeAd)

                // Only the text and icon views that exist are registered as clickable; the media
                // and options views are not in this list.
                val registered = nativeAd.prepareForInteraction(
                    clickableViews = listOfNotNull(
                        view.titleView,
                        view.bodyView,
                        view.callToActionView,
                        view.iconView,
                    ),
                    container = view,
                )

                // Success is reported only after registration succeeds, so the listener never
                // receives a view that cannot track clicks.
                if (registered) {
                    bannerListener.onAdLoaded(view, extraInfo)
                } else {
                    bridge.adViewParams.logger.e("Native ad failed to register for interaction")
                    val err = CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                        "Native ad failed to register for interaction",
                    )
                    bannerListener.onAdError(err)
                }
            }
        }

        override fun onAdImpression(extraInfo: android.os.Bundle?) {
            bridge.runOnMain {
                // Report the ad as displayed before the impression.
                bannerListener.onAdDisplayed(extraInfo)
                // Every impression is forwarded as a displayed event followed by an impression
                // event, in that order.
                bannerListener.onAdImpression(extraInfo)
            }
        }

        override fun onAdClicked(extraInfo: android.os.Bundle?) {
            bridge.runOnMain { bannerListener.onAdClicked(extraInfo) }
        }

        override fun onAdClosed(extraInfo: android.os.Bundle?) {
            // The native closed callback maps to the banner listener's hidden callback.
            bridge.runOnMain { bannerListener.onAdHidden(extraInfo) }
        }

        override fun onAdExpired(extraInfo: android.os.Bundle?) {
            // Surface expiry as an ad error.
            bridge.runOnMain {
                // The expiry error carries the extraInfo Bundle, while the registration failure
                // above is sent without it.
                bannerListener.onAdError(
                    error = CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                        "Native ad expired",
                    ),
                    extraInfo = extraInfo,
                )
            }
        }

        override fun onAdError(
            error: CloudXError,
            extraInfo: android.os.Bundle?,
        ) {
            // Errors from the native adapter pass through unchanged, only moved onto the main
            // thread.
            bridge.runOnMain { bannerListener.onAdError(error, extraInfo) }
        }
    }

    /**
     * These keys name the flag in the server extras and the container size in the local extras
     * that buildNativeParams adds.
     */
    companion object {
        const val KEY_IS_NATIVE_BANNER = "is_native_banner"
        const val KEY_CONTAINER_TARGET_WIDTH = "cloudx_container_target_width"
        const val KEY_CONTAINER_TARGET_HEIGHT = "cloudx_container_target_height"
    }
}
