// Stand-in for the minified name androidx.navigation.d0: a navigation destination as the app's
// listeners read it; h() is its display name ("package:id/name"), c the graph holding it, b_3.b_3
// its id, c(args) the arguments with its defaults. Wraps the served NavDestination (two wrappers of one destination are equal); of() wraps a
// graph as f0.
package androidx.navigation

open class d0(@JvmField val destination: NavDestination) {
    @JvmField
    val b_3 = Ids(destination)

    @JvmField
    val c: f0? = destination.parent?.let { f0(it) }

    fun h(): String? = destination.displayName

    /** The arguments with this destination's defaults added. */
    fun c(args: android.os.Bundle?): android.os.Bundle? = destination.addInDefaultArgs(args)

    override fun equals(other: Any?): Boolean = other is d0 && other.destination == destination

    override fun hashCode(): Int = destination.hashCode()

    class Ids(destination: NavDestination) {
        @JvmField
        val b_3: Int = destination.id
    }

    companion object {
        @JvmStatic
        fun of(destination: NavDestination): d0 =
            if (destination is NavGraph) f0(destination) else d0(destination)
    }
}
