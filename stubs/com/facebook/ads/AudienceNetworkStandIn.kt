// Stand-in (cloudx part) for Meta Audience Network's SDK (an ad network, not served here), as
// CloudX's Meta adapter calls it: its settings keep the test mode and debug flag they are told; no
// Meta bidder is here, so there is no bidder token (null); a rewarded video loads the bid's markup
// (blank: no fill, 1001) and shows it in Audience Network's activity (AudienceNetworkActivity, the
// stand-in ad screen), which logs the impression and, when it goes, completes and closes the video
// (a static creative has no video to play out). An interstitial (session 10) loads and shows the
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

class RewardedVideoAd(private val context: Context, override val placementId: String) : Ad {
    class LoadConfig internal constructor(val listener: RewardedVideoAdExtendedListener?, val bid: String?)

    class LoadConfigBuilder internal constructor() {
        private var listener: RewardedVideoAdExtendedListener? = null
        private var bid: String? = null

        fun withAdListener(listener: RewardedVideoAdExtendedListener) = apply { this.listener = listener }

        fun withBid(bid: String) = apply { this.bid = bid }

        fun build() = LoadConfig(listener, bid)
    }

    private var markup: String? = null
    private var listener: RewardedVideoAdExtendedListener? = null

    val isAdLoaded: Boolean get() = markup != null

    /** A loaded ad stays valid here. */
    val isAdInvalidated: Boolean get() = false

    fun buildLoadAdConfig() = LoadConfigBuilder()

    fun loadAd(config: LoadConfig) {
        listener = config.listener
        Handler(Looper.getMainLooper()).post {
            val bid = config.bid
            if (bid.isNullOrBlank()) {
                listener?.onError(this, AdError(AdError.NO_FILL_ERROR_CODE, "No fill"))
            } else {
                markup = bid
                listener?.onAdLoaded(this)
            }
        }
    }

    fun show(): Boolean {
        val shown = markup ?: return false
        markup = null
        val to = listener
        StandInAdScreen.open(context, AudienceNetworkActivity::class.java, StandInAdScreen.Shown(shown, { to?.onLoggingImpression(this) }) {
            to?.onRewardedVideoCompleted()
            to?.onRewardedVideoClosed()
        })
        return true
    }

    fun destroy() {
        markup = null
        listener = null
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

class InterstitialAd(private val context: Context, override val placementId: String) : Ad {
    class LoadConfig internal constructor(val listener: InterstitialAdListener?, val bid: String?)

    class LoadConfigBuilder internal constructor() {
        private var listener: InterstitialAdListener? = null
        private var bid: String? = null

        fun withAdListener(listener: InterstitialAdListener) = apply { this.listener = listener }

        fun withBid(bid: String) = apply { this.bid = bid }

        fun build() = LoadConfig(listener, bid)
    }

    private var markup: String? = null
    private var listener: InterstitialAdListener? = null

    val isAdLoaded: Boolean get() = markup != null

    /** A loaded ad stays valid here. */
    val isAdInvalidated: Boolean get() = false

    fun buildLoadAdConfig() = LoadConfigBuilder()

    fun loadAd(config: LoadConfig) {
        listener = config.listener
        Handler(Looper.getMainLooper()).post {
            val bid = config.bid
            if (bid.isNullOrBlank()) {
                listener?.onError(this, AdError(AdError.NO_FILL_ERROR_CODE, "No fill"))
            } else {
                markup = bid
                listener?.onAdLoaded(this)
            }
        }
    }

    fun show(): Boolean {
        val shown = markup ?: return false
        markup = null
        val to = listener
        StandInAdScreen.open(context, AudienceNetworkActivity::class.java, StandInAdScreen.Shown(shown, {
            to?.onInterstitialDisplayed(this)
            to?.onLoggingImpression(this)
        }) { to?.onInterstitialDismissed(this) })
        return true
    }

    fun destroy() {
        markup = null
        listener = null
    }
}
