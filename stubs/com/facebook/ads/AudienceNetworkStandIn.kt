// Stand-in for Meta Audience Network's SDK (an ad network, not served here), as
// CloudX's Meta adapter calls it: its settings keep the test mode and debug flag they are told; no
// Meta bidder is here, so there is no bidder token (null); a rewarded video loads the bid's markup
// (blank: no fill, 1001) and shows it in Audience Network's activity (AudienceNetworkActivity, the
// stand-in ad screen), which logs the impression and, when it goes, completes and closes the video
// (a static creative has no video to play out). An interstitial loads and shows the
// same way and tells its listener of the display, impression and dismissal.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.cloudx.standin.StandInAdScreen

interface Ad {
    val placementId: String
}

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        const val NO_FILL_ERROR_CODE = 1001
    }
}

object AdSettings {
    enum class TestAdType(val adTypeString: String?) { DEFAULT(null) }

    @Volatile
    private var testMode = false

    @Volatile
    private var debugBuild = false

    @JvmStatic
    fun setTestMode(testMode: Boolean) {
        this.testMode = testMode
    }

    @JvmStatic
    fun setDebugBuild(debugBuild: Boolean) {
        this.debugBuild = debugBuild
    }

    /** No test ad type is chosen here. */
    @JvmStatic
    fun getTestAdType(): TestAdType? = null
}

object BidderTokenProvider {
    @JvmStatic
    fun getBidderToken(context: Context): String? = null
}

interface RewardedVideoAdExtendedListener {
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
    fun onError(ad: Ad, adError: AdError?)
    fun onRewardedVideoCompleted()
    fun onRewardedVideoClosed()
    fun onRewardedVideoActivityDestroyed()
}

/** What a full-screen ad of this stand-in is told before a load: its listener and the bid's markup. */
class LoadConfig<L : Any> internal constructor(val listener: L?, val bid: String?)

class LoadConfigBuilder<L : Any> internal constructor() {
    private var listener: L? = null
    private var bid: String? = null

    fun withAdListener(listener: L) = apply { this.listener = listener }

    fun withBid(bid: String) = apply { this.bid = bid }

    fun build() = LoadConfig(listener, bid)
}

/** A full-screen ad: loads the bid's markup (blank: no fill) and shows it once in the ad screen. */
abstract class FullscreenAd<L : Any>(protected val context: Context, override val placementId: String) : Ad {
    private var markup: String? = null
    protected var listener: L? = null

    val isAdLoaded: Boolean get() = markup != null

    /** A loaded ad stays valid here. */
    val isAdInvalidated: Boolean get() = false

    fun buildLoadAdConfig() = LoadConfigBuilder<L>()

    fun loadAd(config: LoadConfig<L>) {
        listener = config.listener
        Handler(Looper.getMainLooper()).post {
            val bid = config.bid
            val to = listener
            if (bid.isNullOrBlank()) {
                to?.let { onError(it, AdError(AdError.NO_FILL_ERROR_CODE, "No fill")) }
            } else {
                markup = bid
                to?.let { onLoaded(it) }
            }
        }
    }

    protected abstract fun onLoaded(to: L)

    protected abstract fun onError(to: L, error: AdError)

    /** Opens the ad screen on the loaded markup: [shown] on its impression, [gone] when it goes. */
    protected fun open(shown: () -> Unit, gone: () -> Unit): Boolean {
        val creative = markup ?: return false
        markup = null
        StandInAdScreen.open(context, AudienceNetworkActivity::class.java, StandInAdScreen.Shown(creative, shown, gone))
        return true
    }

    fun destroy() {
        markup = null
        listener = null
    }
}

class RewardedVideoAd(context: Context, placementId: String) : FullscreenAd<RewardedVideoAdExtendedListener>(context, placementId) {
    override fun onLoaded(to: RewardedVideoAdExtendedListener) = to.onAdLoaded(this)

    override fun onError(to: RewardedVideoAdExtendedListener, error: AdError) = to.onError(this, error)

    fun show(): Boolean {
        val to = listener
        return open({ to?.onLoggingImpression(this) }) {
            to?.onRewardedVideoCompleted()
            to?.onRewardedVideoClosed()
        }
    }
}

interface InterstitialAdListener {
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
    fun onError(ad: Ad, adError: AdError?)
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

class InterstitialAd(context: Context, placementId: String) : FullscreenAd<InterstitialAdListener>(context, placementId) {
    override fun onLoaded(to: InterstitialAdListener) = to.onAdLoaded(this)

    override fun onError(to: InterstitialAdListener, error: AdError) = to.onError(this, error)

    fun show(): Boolean {
        val to = listener
        return open({
            to?.onInterstitialDisplayed(this)
            to?.onLoggingImpression(this)
        }) { to?.onInterstitialDismissed(this) }
    }
}
