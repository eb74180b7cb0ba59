// Stand-in for the Vungle SDK's ads (an ad network, not served here): an ad loads the
// bid's ad markup (blank: no fill, 212; before Vungle starts: 6) and tells its listener. The banner
// view shows the markup in a web view and reports the impression once attached; the rewarded ad
// (and the interstitial, with no reward) plays it in Vungle's fullscreen activity (VungleActivity,
// the stand-in ad screen), which reports the start and impression and, when it goes, the reward
// and the end.
package com.vungle.ads

import android.content.Context
import android.view.Gravity
import android.webkit.WebView
import android.widget.FrameLayout
import com.vungle.ads.internal.ui.VungleActivity
import io.cloudx.standin.StandInAdScreen
import io.cloudx.standin.reportImpressionOnAttach

interface BaseAdListener {
    fun onAdLoaded(ad: BaseAd)
    fun onAdStart(ad: BaseAd)
    fun onAdImpression(ad: BaseAd)
    fun onAdEnd(ad: BaseAd)
    fun onAdClicked(ad: BaseAd)
    fun onAdLeftApplication(ad: BaseAd)
    fun onAdFailedToLoad(ad: BaseAd, adError: VungleError)
    fun onAdFailedToPlay(ad: BaseAd, adError: VungleError)
}

interface BannerAdListener : BaseAdListener

interface RewardedAdListener : BaseAdListener {
    fun onAdRewarded(ad: BaseAd)
}

open class BaseAd(val context: Context, val placementId: String) {
    internal var markup: String? = null
    internal open val listener: BaseAdListener? get() = null
    private var adapterAdFormat: String? = null

    fun setAdapterAdFormat(format: String) {
        adapterAdFormat = format
    }

    fun canPlayAd(): Boolean = markup != null

    open fun load(adMarkup: String?) {
        VungleAds.main.post {
            when {
                !VungleAds.isInitialized() -> listener?.onAdFailedToLoad(this, VungleError(6, "Vungle is not initialized"))
                adMarkup.isNullOrBlank() -> listener?.onAdFailedToLoad(this, VungleError(212, "no fill"))
                else -> {
                    markup = adMarkup
                    loaded(adMarkup)
                    listener?.onAdLoaded(this)
                }
            }
        }
    }

    internal open fun loaded(adMarkup: String) = Unit
}

class RewardedAd(context: Context, placementId: String, val adConfig: AdConfig) : BaseAd(context, placementId) {
    private var adListener: RewardedAdListener? = null
    override val listener: BaseAdListener? get() = adListener

    fun setAdListener(listener: RewardedAdListener?) {
        adListener = listener
    }

    fun play(context: Context?) {
        val shown = markup ?: return
        markup = null
        StandInAdScreen.open(context ?: this.context, VungleActivity::class.java, StandInAdScreen.Shown(shown, {
            adListener?.onAdStart(this)
            adListener?.onAdImpression(this)
        }) {
            adListener?.onAdRewarded(this)
            adListener?.onAdEnd(this)
        })
    }
}

interface InterstitialAdListener : BaseAdListener

class InterstitialAd(context: Context, placementId: String, val adConfig: AdConfig) : BaseAd(context, placementId) {
    private var adListener: InterstitialAdListener? = null
    override val listener: BaseAdListener? get() = adListener

    fun setAdListener(listener: InterstitialAdListener?) {
        adListener = listener
    }

    fun play(context: Context?) {
        val shown = markup ?: return
        markup = null
        StandInAdScreen.open(context ?: this.context, VungleActivity::class.java, StandInAdScreen.Shown(shown, {
            adListener?.onAdStart(this)
            adListener?.onAdImpression(this)
        }) { adListener?.onAdEnd(this) })
    }
}

class VungleBannerView(context: Context, placementId: String, val adSize: VungleAdSize) : FrameLayout(context) {
    private val ad = object : BaseAd(context, placementId) {
        override val listener: BaseAdListener? get() = adListener

        override fun loaded(adMarkup: String) {
            val page = WebView(context)
            page.loadDataWithBaseURL(null, adMarkup, "text/html", "UTF-8", null)
            addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity))
            webView = page
        }
    }

    var adListener: BannerAdListener? = null
    private var gravity = Gravity.NO_GRAVITY

    /** The web view that holds the creative, once loaded. */
    var webView: WebView? = null
        private set

    init {
        reportImpressionOnAttach(this, { webView != null }) { adListener?.onAdImpression(ad) }
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setAdapterAdFormat(format: String) = ad.setAdapterAdFormat(format)

    fun load(adMarkup: String?) = ad.load(adMarkup)

    fun finishAd() {
        webView?.destroy()
        removeAllViews()
        webView = null
    }
}
