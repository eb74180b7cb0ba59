// Stand-in for the minified name androidx.lifecycle.g: an observer with one method a lifecycle
// event; the served lifecycle calls it through DefaultLifecycleObserver.
package androidx.lifecycle

interface g : DefaultLifecycleObserver {
    fun onCreate(owner: z) {}

    fun onStart(owner: z) {}

    fun onResume(owner: z) {}

    fun onPause(owner: z) {}

    fun onStop(owner: z) {}

    fun onDestroy(owner: z) {}

    override fun onCreate(owner: LifecycleOwner) = onCreate(owner.asZ())

    override fun onStart(owner: LifecycleOwner) = onStart(owner.asZ())

    override fun onResume(owner: LifecycleOwner) = onResume(owner.asZ())

    override fun onPause(owner: LifecycleOwner) = onPause(owner.asZ())

    override fun onStop(owner: LifecycleOwner) = onStop(owner.asZ())

    override fun onDestroy(owner: LifecycleOwner) = onDestroy(owner.asZ())
}
