// Stand-in for the minified name androidx.lifecycle.r: a lifecycle state; each constant names the
// served Lifecycle.State of the same name, and a(other) is isAtLeast.
package androidx.lifecycle

enum class r {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    val state: Lifecycle.State get() = Lifecycle.State.valueOf(name)

    fun a(other: r): Boolean = compareTo(other) >= 0

    companion object {
        @JvmStatic
        fun of(state: Lifecycle.State): r = valueOf(state.name)
    }
}
