package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/** Finds the data of a network's ad (its markup, a value in it) for the engine's analysis. */
abstract class AdAdapter2<T> {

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

    open fun release() {}
}
