// Stand-in for the minified name kotlinx.coroutines.l0: delay (b) for a caller that hands its
// continuation in, handing on to the served delay.
package kotlinx.coroutines

import kotlin.coroutines.Continuation

object l0 {
    @JvmStatic
    fun b(timeMillis: Long, continuation: Continuation<*>): Any? = callSuspend(continuation) { delay(timeMillis) }
}
