// Stand-in for the minified name androidx.lifecycle.s: a lifecycle, handing on to the served
// Lifecycle it wraps: b the current state (as r), a adds and c removes an observer.
package androidx.lifecycle

open class s(@JvmField val lifecycle: Lifecycle) {
    fun b(): r = r.of(lifecycle.currentState)

    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun c(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}
