package io.cloudx.sdk.internal.ads.banner

import android.content.Context
import android.view.View
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXAdView
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.ads.PubBidRequestExtras
import io.cloudx.sdk.internal.config.validateBannerAdUnit
import io.cloudx.sdk.internal.initialization.InitializationState
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.guardDestroyed
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.b1
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The banner [io.cloudx.sdk.CloudX.createBanner] hands out. Once the SDK is initialized the ad
 * unit is checked against the config and a [BannerManager] loads and refreshes the banners; their
 * views are shown inside this view.
 */
internal class CXAdView(
    context: Context,
    private val adUnitId: String,
    private val adType: AdType.Banner,
) : CloudXAdView(context), CXAdViewContainer {

    private val logger = CXLogger.forAdUnit("CXAdView", adUnitId)
    @Volatile private var isDestroyed = false
    private val scope = ThreadUtils.createMainScope("CXAdView")
    private val pubBidRequestExtras = PubBidRequestExtras()
    private val bannerVisibility = b1(false)
    internal var placement: String? = null
    internal var customData: String? = null
    private var manager: BannerManager? = null
    private var adUnitError: CloudXError? = null

    override var listener: CloudXAdViewListener? = null
        set(value) {
            field = value
            manager?.listener = value
        }

    override var revenueListener: CloudXAdRevenueListener? = null
        set(value) {
            field = value
            manager?.revenueListener = value
        }

    @Suppress("UNCHECKED_CAST")
    private val initJob = scope.launch {
        val state = CXSdk.instance.initState.first { it is InitializationState.Initialized }
            as InitializationState.Initialized
        val sdkContext = state.sdkContext
        when (val result = sdkContext.config.validateBannerAdUnit(adUnitId, adType)) {
            is CXResult.Failure -> {
                adUnitError = result.error
                logger.e(result.error.formattedMessage)
                listener?.onAdLoadFailed(adUnitId, result.error)
            }
            is CXResult.Success -> {
                manager = sdkContext.bannerManagerFactory.createBannerManager(
                    context = context,
                    adUnit = result.value,
                    adType = adType,
                    adViewContainer = this@CXAdView,
                    bannerVisibility = bannerVisibility,
                    placementProvider = CXAdViewBidInvoker(this@CXAdView, 0) as () -> String?,
                    customDataProvider = CXAdViewBidInvoker(this@CXAdView, 1) as () -> String?,
                    pubBidRequestExtrasProvider = pubBidRequestExtras::snapshot,
                ).also {
                    it.listener = listener
                    it.revenueListener = revenueListener
                }
            }
        }
    }

    override fun load() {
        logger.i("load()")
        if (guardDestroyed(isDestroyed, logger, "load")) return
        scope.launch {
            initJob.join()
            adUnitError?.let { listener?.onAdLoadFailed(adUnitId, it) }
            manager?.load()
        }
    }

    override fun setExtraParameter(key: String, value: Any?) {
        pubBidRequestExtras[key] = value
    }

    override fun setCustomData(customData: String?) {
        this.customData = customData
    }

    override fun setPlacement(placement: String?) {
        this.placement = placement
    }

    override fun startAutoRefresh() {
        manager?.startAutoRefresh()
    }

    override fun stopAutoRefresh() {
        manager?.stopAutoRefresh()
    }

    override fun onAdd(view: View) {
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onRemove(view: View) {
        removeView(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateVisibility()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateVisibility()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateVisibility()
    }

    private fun updateVisibility() {
        // Called from the FrameLayout constructor before the fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (bannerVisibility != null) bannerVisibility.value = isAttachedToWindow && isShown
    }

    override fun destroy() {
        logger.i("destroy()")
        if (guardDestroyed(isDestroyed, logger, "destroy")) return
        isDestroyed = true
        initJob.cancel()
        scope.cancel()
        listener = null
        revenueListener = null
        manager?.destroy()
        manager = null
        removeAllViews()
    }
}

/**
 * The banner's bid-request providers as [CXAdViewBidInvoker] runs them: the
 * first the placement, the other the custom data, each read when a request is built.
 */
internal object `CXAdView$1` {
    @JvmStatic
    fun onAdViewCallback(adView: CXAdView): Any? = adView.placement

    @JvmStatic
    fun onOtherAdViewCallback(adView: CXAdView): Any? = adView.customData
}
