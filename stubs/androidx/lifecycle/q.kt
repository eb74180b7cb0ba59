// Stand-in for the minified name androidx.lifecycle.q: a lifecycle event; each constant names the
// served Lifecycle.Event of the same name.
package androidx.lifecycle

enum class q {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    val event: Lifecycle.Event get() = Lifecycle.Event.valueOf(name)
}
