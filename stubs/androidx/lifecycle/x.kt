// Stand-in for the minified name androidx.lifecycle.x: an observer of every lifecycle event; the
// served lifecycle calls it through LifecycleEventObserver.
package androidx.lifecycle

interface x : LifecycleEventObserver {
    fun onStateChanged(source: z, event: q)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) =
        onStateChanged(source.asZ(), q.valueOf(event.name))
}
