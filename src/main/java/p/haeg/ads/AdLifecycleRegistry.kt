/*
 * Keeps one lifecycle observer per ad, keyed by the weak ad reference the observer supplies. This
 * lets an ad be looked up later to check whether its lifecycle is started or resumed, or to tear
 * its observer down. WeakReference keys compare by identity, so each lookup scans the keys and
 * compares the referent with ===.
 */
package p.haeg.ads

import androidx.lifecycle.Lifecycle
import com.mibefen.sdk.engine.lifecycle.AdLifecycleObserver
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object AdLifecycleRegistry {

    private val observers = ConcurrentHashMap<WeakReference<Any>, AdLifecycleObserver>()

    fun addObserver(observer: AdLifecycleObserver) {
        observer.adRef()?.let {
            observers[it] = observer
        }
    }

    fun removeObserver(observer: AdLifecycleObserver) {
        observer.adRef()?.let {
            observers.remove(it)
        }
    }

    fun destroyObserverFor(ad: Any) {
        // ConcurrentHashMap iteration tolerates removal, so the entry is removed mid-scan; only
        // the first match gets onDestroy.
        observers.keys.forEach { adKey ->
            if (adKey.get() === ad) {
                observers[adKey]?.onDestroy()
                observers.remove(adKey)
                return
            }
        }
    }

    fun isAdInForeground(ad: Any?): Boolean {
        ad?.let {
            for (adKey in observers.keys) {
                if (adKey.get() === ad) {
                    val observer = observers[adKey]
                    val lifecycle = observer?.lifecycleOwnerRef()?.get() as Lifecycle?
                    val state = lifecycle?.currentState
                    // A missing observer or lifecycle gives a null state, which is not in the
                    // list, so the result is false.
                    return state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)
                }
            }
        }
        return false
    }

    fun disposeObserversFor(ad: Any?) {
        ad?.let {
            observers.keys.forEach { adRef ->
                if (adRef.get() === it) {
                    observers[adRef]?.onDispose()
                    observers.remove(adRef)
                }
            }
        }
    }

}
