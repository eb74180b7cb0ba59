// Minified name androidx.webkit.internal.k: a holder R8 merged from several, built with its owner
// (a_3). So far the form the ad manager uses: an event stream whose M posts the latest ad event
// (load finished, shown, clicked, paid, dismissed) to its observers, on the served MutableLiveData.
package androidx.webkit.internal

import androidx.lifecycle.MutableLiveData

open class k(@JvmField val a_3: Any?) : MutableLiveData<Any?>() {
    fun M(event: Any?) {
        postValue(event)
    }
}
