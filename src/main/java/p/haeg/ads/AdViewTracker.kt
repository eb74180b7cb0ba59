package p.haeg.ads

import java.lang.ref.WeakReference

/**
 * Reads what a network's ad view holds for the engine (its data, a value in it, the creative id),
 * kept until [clear]; [reload] reads the network's config again.
 */
abstract class AdViewTracker<T> {

    abstract fun loadFromView(adView: WeakReference<T>)

    abstract fun getData(): Any?

    /** The value read from the ad; a tracker that reads none answers null. */
    open fun getValue(): String? = null

    abstract fun getCreativeId(): String

    abstract fun getNativeType(): AdType?

    /** The ad's render state; a tracker that does not tell answers [AdState.UNKNOWN]. */
    open fun getType(): AdState = AdState.UNKNOWN

    abstract fun reload()

    abstract fun clear()
}
