/*
 * Holds the state one loaded ad shares across network adapters: reporters, mediator extra data,
 * the event bus, optional in-app bidding and a weakly held ad object. Each instance makes its own
 * coroutine scope at construction, and release cancels it while also releasing the mediator data,
 * clearing the ad reference and dropping the data finder and presenter. Many read-only properties
 * return the same few fields under other names. createEmpty builds an instance with SDK NONE, a
 * banner format and no ad.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

class AdNetworkParams(
    val eventsBridge: AdIncidentReporter?,
    val mediatorExtraData: MediatorExtraData,
    loadedAd: Any?,
    val eventBus: EventBus,
    val publisherEventsBridge: AHListener? = null,
    val inAppBidding: InAppBidding? = null,
) {
    /**
     * Created per instance and passed to AppCoroutines.cancelScope in release.
     */
    val scope: CoroutineScope = AppCoroutines.createScope()

    var container: ViewGroup? = null
    var loadedAdapter: AdDataFinder<*>? = null
    var rewarded = false
    /**
     * Without the JvmName, this setter and the one for rewarded would both compile to setRewarded
     * and clash on the JVM.
     */
    var isRewarded: Boolean
        get() = rewarded
        @JvmName("setIsRewarded") set(value) { rewarded = value }
    var ready: Boolean = false
    val isReady: Boolean get() = ready
    var pendingAd: Any? = null
    var presenter: ScarBiddingRedirectData? = null
    /**
     * Weak so this object does not keep the ad alive; adView reads null once the ad is collected
     * or release clears the reference.
     */
    var adViewRef: WeakReference<Any?>
    var adContent: String = ""

    /** The mediation the ad came through, and the app's listener of it. */
    var mediationParams: MediationParams? = null
    var listener: Any? = null

    val adView: Any? get() = adViewRef.get()

    init {
        adViewRef = WeakReference(loadedAd)
    }

    val extraData: MediatorExtraData get() = mediatorExtraData
    val coroutineScope: CoroutineScope get() = scope
    val ad: Any? get() = adView
    val adOwner: Any? get() = adView
    val adKey: String get() = mediatorExtraData.unitId
    val adListener: Any? get() = listener
    val callback: AHListener? get() = publisherEventsBridge
    val incidentReporter: AdIncidentReporter? get() = eventsBridge
    val verificationReporter: AdIncidentReporter? get() = eventsBridge

    /** The ad's data finder once loaded, under the names the adapters read it by. */
    val adapter: Any? get() = loadedAdapter
    val config: Any? get() = loadedAdapter
    val adCache: Any? get() = loadedAdapter
    val data: Any? get() = loadedAdapter

    private var bidData: Any? = null

    fun getAdObject(): Any? = adView

    fun setBidData(bidData: Any?) {
        this.bidData = bidData
    }

    /**
     * Swaps in a new weak reference, so adView and its aliases return the new object from then on.
     */
    fun updateAdView(adView: Any) {
        adViewRef = WeakReference(adView)
    }

    fun release() {
        mediatorExtraData.release()
        adViewRef.clear()
        loadedAdapter = null
        presenter?.clearRawTag()
        presenter = null
        AppCoroutines.cancelScope(scope)
    }

    /**
     * False when there is no reporter as well as when the reporter has no listener.
     */
    fun hasEventsBridgeAd(): Boolean {
        return (eventsBridge?.listener) != null
    }

    fun hasInAppBidding(): Boolean {
        return inAppBidding != null
    }

    fun hasPresenter(): Boolean {
        return presenter != null
    }

    companion object {
        /**
         * Each call makes two new scopes, one for the event bus and one for the instance itself.
         */
        fun createEmpty(): AdNetworkParams {
            return AdNetworkParams(
                AdIncidentReporter(),
                MediatorExtraData(AdSdk.NONE, Any(), AdFormat.BANNER),
                null,
                EventBus(AppCoroutines.createScope())
            )
        }
    }

}
