// Stand-in for the minified name kotlinx.coroutines.android.b: a dispatcher that runs tasks on an
// Android Handler (c); f is its immediate form. Hands on to the served kotlinx-coroutines-android one.
package kotlinx.coroutines.android

import android.os.Handler

class b private constructor(handler: Handler, name: String?, immediate: Boolean, other: b?) :
    kotlinx.coroutines.z(handler.asCoroutineDispatcher(name).let { if (immediate) it.immediate else it }) {

    constructor(handler: Handler, name: String?, invokeImmediately: Boolean) : this(handler, name, invokeImmediately, null)

    @JvmField
    val c: Handler = handler

    @JvmField
    val f: b = other ?: if (immediate) this else b(handler, name, true, this)
}
