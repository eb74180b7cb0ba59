// Stand-in for the minified name androidx.compose.runtime.snapshots.h: b registers an observer of
// applied snapshots (the served Snapshot.registerApplyObserver); its handle is a g whose f() stops it.
package androidx.compose.runtime.snapshots

object h {
    @JvmStatic
    fun b(observer: (Set<Any>, Snapshot) -> Unit): g = g(Snapshot.registerApplyObserver(observer), 1)
}
