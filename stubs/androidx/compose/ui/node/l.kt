// Stand-in (compose part) for the minified Compose UI name androidx.compose.ui.node.l: the helpers
// the merged node walks call: q runs a block that reads observed values, h looks a value up for a
// node (the stand-in chain provides none, so it finds null), e takes the next node from a walk's
// queue (null when there is none).
package androidx.compose.ui.node

import androidx.compose.runtime.collection.e
import androidx.compose.ui.q

object l {
    @JvmStatic
    fun q(node: q, block: () -> Any?) {
        block()
    }

    @JvmStatic
    fun h(node: q, key: Any?): Any? = null

    @JvmStatic
    fun e(queue: e<q>?): q? = if (queue == null || queue.c == 0) null else queue.k()
}
