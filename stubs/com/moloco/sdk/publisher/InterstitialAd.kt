// Stand-in (cloudx part) for the Moloco SDK's interstitial (an ad network, not served here): it
// loads from the bid's markup (a blank one is no fill) and shows it in the stand-in's fullscreen
// activity, which reports the show and, when closed, the hide.
package com.moloco.sdk.publisher

import android.content.Intent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity

interface InterstitialAd : AdLoad {
    fun show(listener: InterstitialAdShowListener?)
    fun destroy()
}

internal class StandInInterstitialAd(private val adUnitId: String) : InterstitialAd {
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

    override fun show(listener: InterstitialAdShowListener?) {
        val shown = markup
        val context = Moloco.appContext
        if (shown == null || context == null) {
            listener?.onAdShowFailed(MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED))
            return
        }
        markup = null
        StaticAdActivity.pending = StaticAdActivity.Shown(MolocoAd(adUnitId), shown, listener)
        context.startActivity(Intent(context, StaticAdActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun destroy() {
        markup = null
    }
}
