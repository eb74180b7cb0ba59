// Stand-in for the Pangle SDK's interstitial (an ad network, not served here): it
// loads from the bid's ad string (a blank one is no fill) and shows it in Pangle's fullscreen
// activity (TTFullScreenVideoActivity), which reports the show and, when it goes, the dismissal.
package com.bytedance.sdk.openadsdk.api.interstitial

import android.app.Activity
import com.bytedance.sdk.openadsdk.activity.single.TTFullScreenVideoActivity
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.loadPAGAd
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import io.cloudx.standin.StandInAdScreen

class PAGInterstitialRequest : PAGRequest()

interface PAGInterstitialAdLoadListener : PAGLoadListener<PAGInterstitialAd>

interface PAGInterstitialAdInteractionListener : PAGAdInteractionListener

class PAGInterstitialAd private constructor(private val creative: String) {
    private var listener: PAGInterstitialAdInteractionListener? = null

    fun setAdInteractionListener(listener: PAGInterstitialAdInteractionListener?) {
        this.listener = listener
    }

    fun show(activity: Activity?) {
        val from = activity ?: PAGSdk.appContext ?: return
        val shownTo = listener
        StandInAdScreen.open(from, TTFullScreenVideoActivity::class.java,
            StandInAdScreen.Shown(creative, { shownTo?.onAdShowed() }, { shownTo?.onAdDismissed() }))
    }

    companion object {
        @JvmStatic
        fun loadAd(placementId: String, request: PAGInterstitialRequest, listener: PAGInterstitialAdLoadListener) =
            loadPAGAd(request, listener, ::PAGInterstitialAd)
    }
}
