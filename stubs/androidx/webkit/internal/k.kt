// Minified name androidx.webkit.internal.k: a holder R8 merged from several, built with its owner
// (a_3). The forms used so far: the ad manager's event stream, whose M posts the latest ad event
// (load finished, shown, clicked, paid, dismissed) to its observers, on the served MutableLiveData;
// the media coordinator's player route callback (the player's routeCallback) and the ad manager's
// web view helper, which keep only their owner.
package androidx.webkit.internal

import androidx.lifecycle.MutableLiveData

open class k(@JvmField val a_3: Any?) : MutableLiveData<Any?>() {
    fun M(event: Any?) {
        postValue(event)
    }
}
