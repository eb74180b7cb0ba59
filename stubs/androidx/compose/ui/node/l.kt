// Stand-in for the minified Compose UI name androidx.compose.ui.node.l: the helpers
// the merged node walks call: q runs a block that reads observed values, h looks a value up for a
// node (the stand-in chain provides none, so it finds null), e takes the next node from a walk's
// queue (null when there is none), b pushes the first node of each child layout node of a node's
// layout node; m, l and k ask for new semantics, measuring and drawing (the stand-in chain neither
// measures nor draws, so nothing waits on them). a_3 orders the nodes of a depth-sorted node set
// (the stand-in nodes keep no depth: by identity).
package androidx.compose.ui.node

import androidx.compose.runtime.collection.e
import androidx.compose.ui.q

object l {
    @JvmField
    val a_3: Comparator<f0> = Comparator { first, second ->
        System.identityHashCode(first).compareTo(System.identityHashCode(second))
    }

    @JvmStatic
    fun q(node: q, block: () -> Any?) {
        block()
    }

    @JvmStatic
    fun h(node: q, key: Any?): Any? = null

    @JvmStatic
    fun b(queue: e<q>, node: q) {
        val children = node.g_3?.u() ?: return
        for (index in 0 until children.c) {
            children.a_3[index]?.B?.i?.let { queue.b(it) }
        }
    }

    @JvmStatic
    fun m(node: q) {}

    @JvmStatic
    fun l(node: q) {}

    @JvmStatic
    fun k(node: q) {}

    @JvmStatic
    fun e(queue: e<q>?): q? = if (queue == null || queue.c == 0) null else queue.k()
}
