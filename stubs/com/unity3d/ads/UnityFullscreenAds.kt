// Stand-in for the Unity Ads SDK's interstitial and rewarded ads (an ad network, not
// served here), as CloudX's Unity adapter calls them: a load takes the bid's ad markup (blank: no
// fill, 52100; before Unity starts: 52101) and a show opens Unity's fullscreen activity
// (AdUnitActivity, the stand-in ad screen), which reports the start and, when it goes, the
// completion (a rewarded ad's reward first: a static creative has no video to finish). The ads
// do not expire here.
package com.unity3d.ads

import android.app.Activity
import com.unity3d.services.ads.adunit.AdUnitActivity
import io.cloudx.standin.StandInAdScreen

class LoadConfiguration private constructor(val placementId: String, val adMarkup: String?, val mediationInfo: MediationInfo?) {
    class Builder(private val placementId: String) {
        private var adMarkup: String? = null
        private var mediationInfo: MediationInfo? = null

        fun withAdMarkup(adMarkup: String) = apply { this.adMarkup = adMarkup }

        fun withMediationInfo(mediationInfo: MediationInfo) = apply { this.mediationInfo = mediationInfo }

        fun build() = LoadConfiguration(placementId, adMarkup, mediationInfo)
    }
}

class ShowConfiguration private constructor() {
    class Builder {
        fun build() = ShowConfiguration()
    }
}

enum class ShowFinishState { COMPLETED, SKIPPED }

/** What the fullscreen ads share: the markup they loaded, their expiry listener and their screen. */
abstract class UnityFullscreenAd<A> internal constructor(private val markup: String) {
    private var onExpired: ((A) -> Unit)? = null

    fun setOnAdExpired(listener: (A) -> Unit) {
        onExpired = listener
    }

    internal fun open(activity: Activity, onStarted: () -> Unit, onGone: () -> Unit) =
        StandInAdScreen.open(activity, AdUnitActivity::class.java, StandInAdScreen.Shown(markup, onStarted, onGone))

    internal companion object {
        fun <A> load(configuration: LoadConfiguration, listener: LoadListener<A>, make: (String) -> A) {
            UnityAds.main.post {
                val markup = configuration.adMarkup
                when {
                    !UnityAds.isInitialized() -> listener.onAdLoaded(null, UnityAdsError(52101, "Unity Ads is not initialized"))
                    markup.isNullOrBlank() -> listener.onAdLoaded(null, UnityAdsError(52100, "no fill"))
                    else -> listener.onAdLoaded(make(markup), null)
                }
            }
        }
    }
}

/** What a fullscreen ad's show tells. */
interface UnityShowListener<A> {
    fun onStarted(unityAd: A)
    fun onClicked(unityAd: A)
    fun onCompleted(unityAd: A, state: ShowFinishState)
    fun onFailed(unityAd: A, error: UnityAdsError)
}

interface InterstitialShowListener : UnityShowListener<InterstitialAd>

class InterstitialAd private constructor(markup: String) : UnityFullscreenAd<InterstitialAd>(markup) {
    fun show(activity: Activity, configuration: ShowConfiguration, listener: InterstitialShowListener) =
        open(activity, { listener.onStarted(this) }, { listener.onCompleted(this, ShowFinishState.COMPLETED) })

    companion object {
        @JvmStatic
        fun load(configuration: LoadConfiguration, listener: LoadListener<InterstitialAd>) =
            UnityFullscreenAd.load(configuration, listener, ::InterstitialAd)
    }
}

interface RewardedShowListener : UnityShowListener<RewardedAd> {
    fun onRewarded(unityAd: RewardedAd)
}

class RewardedAd private constructor(markup: String) : UnityFullscreenAd<RewardedAd>(markup) {
    fun show(activity: Activity, configuration: ShowConfiguration, listener: RewardedShowListener) =
        open(activity, { listener.onStarted(this) }) {
            listener.onRewarded(this)
            listener.onCompleted(this, ShowFinishState.COMPLETED)
        }

    companion object {
        @JvmStatic
        fun load(configuration: LoadConfiguration, listener: LoadListener<RewardedAd>) =
            UnityFullscreenAd.load(configuration, listener, ::RewardedAd)
    }
}
