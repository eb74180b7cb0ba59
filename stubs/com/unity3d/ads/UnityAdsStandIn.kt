// Stand-in for the Unity Ads SDK's banner API in com.unity3d.ads, not served here, with
// the members the CloudX Unity adapter calls. Unity Ads starts when CloudX's Unity
// initializer asks with a game id (a blank one fails); no Unity server is here, so no bid token is
// made (the token callback gets null) and a banner load answers no fill (52100), or "not
// initialized" (52101) before the start. The fullscreen ads are in UnityFullscreenAds.kt. No network
// is used.
package com.unity3d.ads

import android.os.Handler
import android.os.Looper
import android.view.View
import io.cloudx.standin.startNetwork

object UnityAds {
    internal val main = Handler(Looper.getMainLooper())

    @Volatile
    private var started: InitializationConfiguration? = null

    /** What the app was last told to pass on: the user's consent and opt-out. */
    @Volatile
    var userConsent: Boolean? = null
        private set

    @Volatile
    var userOptOut: Boolean? = null
        private set

    @JvmStatic
    fun isInitialized(): Boolean = started != null

    @JvmStatic
    fun initialize(configuration: InitializationConfiguration, listener: (UnityAdsError?) -> Unit) {
        startNetwork(configuration.gameId, { listener(UnityAdsError(52000, "Unity Ads game id is blank")) }) {
            started = configuration
            listener(null)
        }
    }

    @JvmStatic
    fun getVersion(): String = "stand-in"

    /** Hand a start's outcome to its listener (`c`'s two modes): no error is done, an error failed. */
    @JvmStatic
    fun e(listener: IUnityAdsInitializationListener, error: Throwable?) = report(listener, error)

    @JvmStatic
    fun d(listener: IUnityAdsInitializationListener, error: Throwable?) = report(listener, error)

    private fun report(listener: IUnityAdsInitializationListener, error: Throwable?) {
        if (error == null) listener.onInitializationComplete() else listener.onInitializationFailed(error.message)
    }

    @JvmStatic
    fun getToken(configuration: TokenConfiguration, listener: (String?) -> Unit) {
        main.post { listener(null) }
    }

    @JvmStatic
    fun setUserConsent(consent: Boolean) {
        userConsent = consent
    }

    @JvmStatic
    fun setUserOptOut(optOut: Boolean) {
        userOptOut = optOut
    }
}

class InitializationConfiguration private constructor(val gameId: String, val testMode: Boolean, val mediationInfo: MediationInfo?) {
    class Builder(private val gameId: String) {
        private var testMode = false
        private var mediationInfo: MediationInfo? = null

        fun withTestMode(testMode: Boolean) = apply { this.testMode = testMode }

        fun withMediationInfo(mediationInfo: MediationInfo) = apply { this.mediationInfo = mediationInfo }

        fun build() = InitializationConfiguration(gameId, testMode, mediationInfo)
    }
}

enum class AdFormat { BANNER, INTERSTITIAL, REWARDED, UNSPECIFIED }

class TokenConfiguration private constructor(val format: AdFormat, val mediationInfo: MediationInfo?) {
    class Builder(private val format: AdFormat) {
        private var mediationInfo: MediationInfo? = null

        fun withMediationInfo(mediationInfo: MediationInfo) = apply { this.mediationInfo = mediationInfo }

        fun build() = TokenConfiguration(format, mediationInfo)
    }
}

class UnityAdsError(val code: Int, val message: String?)

class BannerSize(val width: Int, val height: Int)

class MediationInfo(val name: String, val version: String, val adapterVersion: String)

interface BannerShowListener {
    fun onClicked(bannerAd: BannerAd)
    fun onFailedToShow(bannerAd: BannerAd, unityAdsError: UnityAdsError)
    fun onImpression(bannerAd: BannerAd)
}

interface LoadListener<T> {
    fun onAdLoaded(ad: T?, error: UnityAdsError?)
}

class BannerConfiguration private constructor(
    val placementId: String,
    val size: BannerSize,
    val showListener: BannerShowListener,
    val adMarkup: String?,
    val mediationInfo: MediationInfo?,
) {
    class Builder(
        private val placementId: String,
        private val size: BannerSize,
        private val showListener: BannerShowListener,
    ) {
        private var adMarkup: String? = null
        private var mediationInfo: MediationInfo? = null

        fun withAdMarkup(adMarkup: String) = apply { this.adMarkup = adMarkup }

        fun withMediationInfo(mediationInfo: MediationInfo) = apply { this.mediationInfo = mediationInfo }

        fun build() = BannerConfiguration(placementId, size, showListener, adMarkup, mediationInfo)
    }
}

class BannerAd private constructor(val view: View) {
    private var onExpired: ((BannerAd) -> Unit)? = null

    fun setOnAdExpired(listener: (BannerAd) -> Unit) {
        onExpired = listener
    }

    companion object {
        @JvmStatic
        fun load(configuration: BannerConfiguration, listener: LoadListener<BannerAd>) {
            UnityAds.main.post {
                listener.onAdLoaded(
                    null,
                    if (UnityAds.isInitialized()) UnityAdsError(52100, "no fill") else UnityAdsError(52101, "Unity Ads is not initialized"),
                )
            }
        }
    }
}
