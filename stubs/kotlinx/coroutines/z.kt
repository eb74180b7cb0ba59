// Stand-in for the minified name kotlinx.coroutines.z: a coroutine dispatcher, handing each task on
// to a served kotlinx dispatcher; it is a context under the minified name kotlin.coroutines.l too.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

open class z(private val target: CoroutineDispatcher) : CoroutineDispatcher(), kotlin.coroutines.l {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)

    override fun toString(): String = target.toString()
}
