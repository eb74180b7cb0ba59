// Stand-in for the minified name androidx.compose.runtime.w: two-argument functions R8 merged into
// one class, told apart by kind, capturing a_3. Written here from the files that create them:
// kind 1 (foundation.gestures.m) the recomposer's snapshot apply observer: applied changes wake its
// loop when it waits for work; kind 18 (tooling.b) appends each name's values to the header
// builder a_3.
package androidx.compose.runtime

class w(@JvmField val a_3: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            1 -> {
                val recomposer = a_3 as q2
                val waiting = synchronized(recomposer.c_3) {
                    if (recomposer.u.value >= Recomposer.State.Idle) {
                        recomposer.r_3.also { recomposer.r_3 = null }
                    } else {
                        null
                    }
                }
                // The resume happens only after the lock is released.
                (waiting as kotlin.coroutines.Continuation<Unit>?)?.resumeWith(Result.success(Unit))
            }
            18 -> (a_3 as io.ktor.util.j).o(p1 as Iterable<String>, p0 as String)
            else -> throw IllegalStateException("runtime.w kind $kind is not written")
        }
    }
}
