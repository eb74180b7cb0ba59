// Stand-in for DT Exchange's (Fyber's) ad spots (an ad network, not served here), as
// CloudX's Digital Turbine adapter calls them: a spot loads the bid's ad markup (blank: no fill) and
// tells its request listener; its fullscreen unit controller shows the markup in Fyber's fullscreen
// activity (the stand-in ad screen), which reports the impression and, when it goes, the reward and
// the dismissal.
package com.fyber.inneractive.sdk.external

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity
import io.cloudx.standin.StandInAdScreen

enum class InneractiveErrorCode {
    UNSPECIFIED, NO_FILL, NATIVE_AD_FAILED_TO_LOAD, IAB_TCF_PURPOSE_1_DISABLED, SERVER_INVALID_RESPONSE,
    SERVER_INTERNAL_ERROR, CONNECTION_TIMEOUT, LOAD_TIMEOUT, IN_FLIGHT_TIMEOUT, CONNECTION_ERROR,
    UNKNOWN_APP_ID, SDK_NOT_INITIALIZED, SDK_NOT_INITIALIZED_OR_CONFIG_ERROR, SPOT_DISABLED,
    ERROR_CONFIGURATION_MISMATCH, ERROR_CONFIGURATION_NO_SUCH_SPOT, INVALID_INPUT, CANCELLED,
    NON_SECURE_CONTENT_DETECTED, UNSUPPORTED_SPOT, ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED,
    NATIVE_ADS_NOT_SUPPORTED_FOR_OS, SDK_INTERNAL_ERROR
}

class ImpressionData(val creativeId: String?)

interface VideoContentListener {
    fun onProgress(totalDurationMillis: Int, positionMillis: Int)
    fun onCompleted()
    @Deprecated("Deprecated in the SDK")
    fun onPlayerError()
}

open class InneractiveContentController {
    var eventsListener: VideoContentListener? = null
}

class InneractiveFullscreenVideoContentController : InneractiveContentController()

interface InneractiveFullscreenAdEventsListenerWithImpressionData {
    fun onAdImpression(spot: InneractiveAdSpot)
    fun onAdClicked(spot: InneractiveAdSpot)
    fun onAdWillOpenExternalApp(spot: InneractiveAdSpot)
    fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot)
    fun onAdDismissed(spot: InneractiveAdSpot)
    fun onAdImpression(spot: InneractiveAdSpot, impressionData: ImpressionData?)
    fun onAdEnteredErrorState(spot: InneractiveAdSpot, displayError: InneractiveUnitController.AdDisplayError)
}

fun interface InneractiveFullScreenAdRewardedListener {
    fun onAdRewarded(spot: InneractiveAdSpot)
}

open class InneractiveUnitController {
    class AdDisplayError(message: String) : Exception(message) {
        override fun toString(): String = message ?: ""
    }

    internal var spot: InneractiveAdSpot? = null
}

class InneractiveFullscreenUnitController : InneractiveUnitController() {
    private val contentControllers = mutableListOf<InneractiveContentController>()
    var eventsListener: InneractiveFullscreenAdEventsListenerWithImpressionData? = null
    private var rewardedListener: InneractiveFullScreenAdRewardedListener? = null

    fun addContentController(controller: InneractiveContentController) {
        contentControllers.add(controller)
    }

    fun setRewardedListener(listener: InneractiveFullScreenAdRewardedListener?) {
        rewardedListener = listener
    }

    fun show(activity: Activity?) {
        val spot = spot ?: return
        val markup = spot.markup
        if (markup == null || activity == null) {
            eventsListener?.onAdEnteredErrorState(spot, AdDisplayError("no ad to show"))
            return
        }
        spot.markup = null
        StandInAdScreen.open(activity, InneractiveFullscreenAdActivity::class.java, StandInAdScreen.Shown(markup, {
            eventsListener?.onAdImpression(spot, ImpressionData(spot.creativeId))
        }) {
            contentControllers.forEach { (it.eventsListener)?.onCompleted() }
            rewardedListener?.onAdRewarded(spot)
            eventsListener?.onAdDismissed(spot)
        })
    }
}

class InneractiveAdSpot internal constructor() {
    interface RequestListener {
        fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot)
        fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot, errorCode: InneractiveErrorCode?)
    }

    private val unitControllers = mutableListOf<InneractiveUnitController>()
    private var requestListener: RequestListener? = null
    internal var markup: String? = null
    internal var creativeId: String? = null
    private var serial = 0

    /** The unit controller that shows the loaded ad, once one is loaded. */
    var selectedUnitController: InneractiveUnitController? = null
        private set

    val isReady: Boolean get() = markup != null

    fun addUnitController(controller: InneractiveUnitController) {
        controller.spot = this
        unitControllers.add(controller)
    }

    fun setRequestListener(listener: RequestListener?) {
        requestListener = listener
    }

    fun loadAd(adMarkup: String?) {
        main.post {
            if (adMarkup.isNullOrBlank()) {
                requestListener?.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL)
            } else {
                markup = adMarkup
                creativeId = "standin-${++serial}"
                selectedUnitController = unitControllers.firstOrNull()
                requestListener?.onInneractiveSuccessfulAdRequest(this)
            }
        }
    }

    fun destroy() {
        markup = null
        requestListener = null
        selectedUnitController = null
        unitControllers.clear()
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}

class InneractiveAdSpotManager private constructor() {
    fun createSpot(): InneractiveAdSpot = InneractiveAdSpot()

    companion object {
        private val instance = InneractiveAdSpotManager()

        @JvmStatic
        fun get(): InneractiveAdSpotManager = instance
    }
}
