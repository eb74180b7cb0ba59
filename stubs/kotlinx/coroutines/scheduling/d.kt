// Stand-in for the minified name kotlinx.coroutines.scheduling.d: the dispatcher for blocking
// work (d.c), handing on to the served Dispatchers.IO.
package kotlinx.coroutines.scheduling

import kotlinx.coroutines.Dispatchers

class d private constructor() : kotlinx.coroutines.z(Dispatchers.IO) {
    companion object {
        @JvmField
        val c = d()
    }
}
