// Stand-in for the minified name kotlinx.coroutines.scheduling.e: the default dispatcher
// (kotlinx.coroutines.p0.a), handing on to the served Dispatchers.Default.
package kotlinx.coroutines.scheduling

import kotlinx.coroutines.Dispatchers

class e private constructor() : kotlinx.coroutines.z(Dispatchers.Default) {
    companion object {
        @JvmField
        val instance = e()
    }
}
