// Stand-in for the Moloco SDK's entry (an ad network, not served here). Initialising
// keeps the app key and succeeds at once (no Moloco server is asked); ads render the bid's markup
// (the adm the mediation's auction got) in a web view: a banner in its own view, an interstitial in
// the stand-in's fullscreen activity, a native ad in its media view. No bid token is made (the
// mediation's auction gets none).
package com.moloco.sdk.publisher

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moloco.sdk.publisher.init.MolocoInitParams

object Moloco {
    @Volatile
    private var initParams: MolocoInitParams? = null

    /** The application context the SDK was initialised with (null before). */
    internal val appContext: Context? get() = initParams?.appContext

    /** The app key the SDK was initialised with (null before). */
    val appKey: String? get() = initParams?.appKey

    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun isInitialized(): Boolean = initParams != null

    @JvmStatic
    fun initialize(params: MolocoInitParams, listener: MolocoInitializationListener?) {
        if (params.appKey.isBlank()) {
            main.post { listener?.onMolocoInitializationStatus(MolocoInitStatus(Initialization.FAILURE, "App key is blank")) }
            return
        }
        initParams = params
        main.post { listener?.onMolocoInitializationStatus(MolocoInitStatus(Initialization.SUCCESS, "Initialized")) }
    }

    @JvmStatic
    fun createInterstitial(
        mediationInfo: MediationInfo,
        adUnitId: String,
        watermarkString: String?,
        callback: (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit,
    ) = createOnceInitialized(callback) { StandInInterstitialAd(adUnitId) }

    @JvmStatic
    fun createRewardedInterstitial(
        mediationInfo: MediationInfo,
        adUnitId: String,
        watermarkString: String?,
        callback: (RewardedInterstitialAd?, MolocoAdError.AdCreateError?) -> Unit,
    ) = createOnceInitialized(callback) { StandInRewardedInterstitialAd(adUnitId) }

    @JvmStatic
    fun createNativeAd(
        mediationInfo: MediationInfo,
        adUnitId: String,
        watermarkString: String?,
        callback: (NativeAd?, MolocoAdError.AdCreateError?) -> Unit,
    ) {
        val context = appContext
        if (context == null) callback(null, MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED)
        else callback(StandInNativeAd(context, adUnitId), null)
    }

    /** The ad [make] makes, once Moloco is initialized; before that the create fails. */
    private fun <A> createOnceInitialized(callback: (A?, MolocoAdError.AdCreateError?) -> Unit, make: () -> A) {
        if (!isInitialized()) callback(null, MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED)
        else callback(make(), null)
    }

    @JvmStatic
    fun createBanner(
        mediationInfo: MediationInfo,
        adUnitId: String,
        watermarkString: String?,
        callback: (Banner?, MolocoAdError.AdCreateError?) -> Any?,
    ) {
        createBannerOfSize(adUnitId, 320, 50, callback)
    }

    @JvmStatic
    fun createMREC(
        mediationInfo: MediationInfo,
        adUnitId: String,
        watermarkString: String?,
        callback: (Banner?, MolocoAdError.AdCreateError?) -> Any?,
    ) {
        createBannerOfSize(adUnitId, 300, 250, callback)
    }

    private fun createBannerOfSize(adUnitId: String, widthDp: Int, heightDp: Int, callback: (Banner?, MolocoAdError.AdCreateError?) -> Any?) {
        val context = appContext
        if (context == null) callback(null, MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED)
        else callback(Banner(context, adUnitId, widthDp, heightDp), null)
    }

    /** No bid token is made here: the listener is told the signal collection failed. */
    @JvmStatic
    fun getBidToken(mediationInfo: MediationInfo, context: Context, listener: MolocoBidTokenListener) {
        main.post { listener.onBidTokenResult("", MolocoAdError.ErrorType.AD_SIGNAL_COLLECTION_FAILED) }
    }

    internal fun post(block: () -> Unit) {
        main.post(block)
    }
}
