// Stand-in for the RenlaRix SDK's interstitial (an ad network, not served here). The
// SDK would redeem the bidding token with its own server; no RenlaRix server is here, so the token
// the mediation's auction handed over is taken as the creative: a blank one is no fill, anything
// else loads, and showing it opens the stand-in's fullscreen screen (RenlaRixAdActivity), which
// reports the render and, when it goes away, the close.
package com.renlarix.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.cloudx.standin.StandInAdScreen

open class RenlaRixInterstitialAd(private val context: Context, val placementId: String) {
    interface Listener {
        fun onAdClicked()
        fun onAdClosed()
        fun onAdError(error: AdError)
        fun onAdExpired()
        fun onAdLoaded()
        fun onAdNotFilled()
        fun onAdRendered()
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: Listener? = null
    private var creative: String? = null
    private var rendered = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun _isLoaded(): Boolean = creative != null && !rendered

    fun loadAdFromBiddingToken(token: String) {
        main.post {
            when {
                creative != null -> listener?.onAdError(AdError.AD_ALREADY_LOADED)
                token.isBlank() -> listener?.onAdNotFilled()
                else -> {
                    creative = token
                    listener?.onAdLoaded()
                }
            }
        }
    }

    fun showAd() {
        val shown = creative
        if (shown == null || rendered) {
            listener?.onAdError(if (rendered) AdError.AD_ALREADY_RENDERED else AdError.AD_RUNTIME_ERROR)
            return
        }
        rendered = true
        val shownTo = listener
        val onGone: () -> Unit = {
            // A rewarded ad's creative has no video to finish: having been on screen earns the reward.
            (shownTo as? RenlaRixRewardedAd.Listener)?.onUserEarnedReward()
            shownTo?.onAdClosed()
        }
        StandInAdScreen.open(context, RenlaRixAdActivity::class.java, StandInAdScreen.Shown(shown, { shownTo?.onAdRendered() }, onGone))
    }
}
