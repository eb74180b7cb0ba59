// Stand-in for the minified name kotlinx.coroutines.p0: the dispatchers holder; p0.a is the
// default dispatcher.
package kotlinx.coroutines

object p0 {
    @JvmField
    val a: kotlinx.coroutines.scheduling.e = kotlinx.coroutines.scheduling.e.instance
}
