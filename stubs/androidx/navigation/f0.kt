// Stand-in for the minified name androidx.navigation.f0: a navigation graph as a destination (d0):
// f.a its start destination's id, m(id) the destination of that id it holds. Wraps the served NavGraph.
package androidx.navigation

class f0(@JvmField val graph: NavGraph) : d0(graph) {
    @JvmField
    val f = Start(graph)

    fun m(id: Int): d0? = graph.findNode(id)?.let { d0.of(it) }

    class Start(private val graph: NavGraph) {
        val a: Int get() = graph.startDestinationId
    }
}
