/*
 * Views sit in a WeakHashMap-backed set, so collected views drop out; each access locks the set
 * because that map is unsynchronized.
 */
package p.haeg.ads

import java.util.Collections
import java.util.WeakHashMap

/** The banner views the engine watches. */
object BannerViewTracker {
    private val views: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    fun add(view: Any) {
        synchronized(views) { views.add(view) }
    }

    fun remove(view: Any) {
        synchronized(views) { views.remove(view) }
    }
}
