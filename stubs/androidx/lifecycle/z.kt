// Stand-in for the minified name androidx.lifecycle.z: the lifecycle owner that the app's observers
// are called with; a served owner is handed on under this name.
package androidx.lifecycle

interface z : LifecycleOwner

internal fun LifecycleOwner.asZ(): z = this as? z ?: object : z {
    override val lifecycle: Lifecycle get() = this@asZ.lifecycle
}
