package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/** Finds the data of a network's ad (its markup, a value in it) for the engine's analysis. */
abstract class AdDataFinder<T> {

    /** The id of the ad view this data belongs to. */
    open val adViewId: String? get() = null

    /** Looks the value up in the ad. */
    open fun searchForValue(adView: WeakReference<Any?>) {}

    abstract fun getData(): T?

    abstract fun getDataType(): AdDataType

    abstract fun getRenderType(): AdState

    abstract fun getResult(): String

    abstract fun getValue(): String?

    /** Looks the ad's string up in [objectToSearchIn]. */
    abstract fun lookForData(objectToSearchIn: Any?): String

    open fun reset() {}

    /** Hands the finder the ad (or the activity showing it) to look its data up in. */
    fun attach(adView: WeakReference<Any?>) = searchForValue(adView)

    fun getState(): AdState = getRenderType()

    /** What the finder read of the ad; a finder that does not read a part answers null. */
    open fun getId(): String? = adViewId

    open fun getCreativeId(): String? = null

    open fun getHeadline(): String? = null

    open fun getBodyText(): String? = null

    open fun getAdvertiserName(): String? = null

    open fun getLandingPageUrl(): String? = null

    /** The ad stopped: the finder lets go of what it holds. */
    open fun onStop() = release()

    /** The ad was clicked (a finder that follows clicks overrides this). */
    open fun onAdClicked() {}

    /** The ad closed: as when it stopped. */
    open fun onAdClosed() = onStop()

    open fun release() {}
}
