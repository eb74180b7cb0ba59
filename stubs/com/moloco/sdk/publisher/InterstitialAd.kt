// Stand-in for the Moloco SDK's interstitial (an ad network, not served here): it
// loads from the bid's markup (a blank one is no fill) and shows it in the stand-in's fullscreen
// activity, which reports the show and, when closed, the hide (a rewarded ad's video start, completion
// and reward with them).
package com.moloco.sdk.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import io.cloudx.standin.StandInAdScreen

interface InterstitialAd : AdLoad {
    fun show(listener: InterstitialAdShowListener?)
    fun destroy()
}

internal open class StandInInterstitialAd(private val adUnitId: String) : InterstitialAd {
    private var markup: String? = null
    override val isLoaded: Boolean get() = markup != null

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        Moloco.post {
            if (bidResponseJson.isBlank()) {
                listener?.onAdLoadFailed(MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED))
            } else {
                markup = bidResponseJson
                listener?.onAdLoadSuccess(MolocoAd(adUnitId))
            }
        }
    }

    override fun show(listener: InterstitialAdShowListener?) = showMarkup(listener)

    protected fun showMarkup(listener: AdShowListener?) {
        val shown = markup
        val context = Moloco.appContext
        if (shown == null || context == null) {
            listener?.onAdShowFailed(MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED))
            return
        }
        markup = null
        val ad = MolocoAd(adUnitId)
        val rewarded = listener as? RewardedInterstitialAdShowListener
        val onShown: () -> Unit = {
            listener?.onAdShowSuccess(ad)
            rewarded?.onRewardedVideoStarted(ad)
        }
        val onGone: () -> Unit = {
            // A rewarded ad's markup has no video to play out: having been on screen earns the reward.
            rewarded?.run {
                onRewardedVideoCompleted(ad)
                onUserRewarded(ad)
            }
            listener?.onAdHidden(ad)
        }
        StandInAdScreen.open(context, StaticAdActivity::class.java, StandInAdScreen.Shown(shown, onShown, onGone))
    }

    override fun destroy() {
        markup = null
    }
}
