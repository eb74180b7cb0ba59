// Stand-ins for the minified mutex names of kotlinx.coroutines.sync: g a mutex, a the mutex made by
// h.a(); each hands on to the served Mutex.
package kotlinx.coroutines.sync

interface g : Mutex

class a(mutex: Mutex) : g, Mutex by mutex {
    /** lock, for a caller that hands its continuation in (the owner is always null there) */
    fun lock(owner: Nothing?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        kotlinx.coroutines.callSuspend(continuation) { lock(owner as Any?) }
}

object h {
    @JvmStatic
    fun a(): g = a(Mutex())
}
