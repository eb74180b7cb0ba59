// Stand-in for the Ixnedor SDK's fullscreen ads (an ad network, not served here), as
// CloudX's Ixnedor rewarded adapter calls them: an ad loads the bid's markup (none or blank: no
// fill) and tells its load listener; shown, it plays in the stand-in ad screen (IxnedorAdScreen, in
// the manifest), which reports the display and, when it goes, the reward and the hide.
package com.ixnedor.sdk.adsbase

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixnedor.sdk.adsbase.adlisteners.AdDisplayListener
import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener
import com.ixnedor.sdk.adsbase.model.AdPreferences
import io.cloudx.standin.StandInAdScreen

open class IxnedorInterstitialAd(var context: Context) {
    enum class AdMode { REWARDED_VIDEO }

    fun interface OnUserRewardedListener {
        fun onUserRewarded()
    }

    private val ad = Ad()
    private var markup: String? = null
    private var rewardedListener: OnUserRewardedListener? = null

    fun loadAd(mode: AdMode, preferences: AdPreferences, listener: AdEventListener?, adm: String? = null) {
        ad.type = preferences.type
        main.post {
            markup = adm?.takeIf { it.isNotBlank() }
            ad.isReady = markup != null
            ad.isTiedToAdm = markup != null
            if (markup == null) {
                ad.errorMessage = "no fill"
                listener?.onFailedToReceiveAd(ad)
            } else {
                listener?.onReceiveAd(ad)
            }
        }
    }

    fun setOnUserRewardedListener(listener: OnUserRewardedListener?) {
        rewardedListener = listener
    }

    fun showAd(listener: AdDisplayListener?): Boolean {
        val shown = markup ?: return false
        markup = null
        ad.isReady = false
        StandInAdScreen.open(context, IxnedorAdScreen::class.java, StandInAdScreen.Shown(shown, {
            listener?.adDisplayed(ad)
        }) {
            rewardedListener?.onUserRewarded()
            listener?.adHidden(ad)
        })
        return true
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}

class IxnedorRewardedAd(context: Context) : IxnedorInterstitialAd(context)

/** The stand-in's fullscreen ad screen. */
class IxnedorAdScreen : StandInAdScreen()
