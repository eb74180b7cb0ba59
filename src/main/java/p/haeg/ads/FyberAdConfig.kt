package p.haeg.ads

import java.lang.ref.WeakReference

/**
 * The data finder of a Fyber ad (the loaded adapter the mediation hands over): the ad's markup,
 * id and texts, read by the Fyber holder and adapter under these names.
 */
abstract class FyberAdConfig : AdDataFinder<Any>() {

    /** The ad's markup, as the finder found it. */
    open fun getAdMarkup(): String? = getValue()

    fun getAdIdentifier(): String? = getId()

    fun getTitle(): String? = getHeadline()

    open fun getSubtitle(): String? = null

    fun getDescription(): String? = getBodyText()

    fun setAdReference(ad: WeakReference<*>) {
        @Suppress("UNCHECKED_CAST")
        attach(ad as WeakReference<Any?>)
    }

    fun destroy() = release()
}
