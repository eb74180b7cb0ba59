// Minified name androidx.datastore.core.h (written for the build: it names g): the
// holder of the migrations runner (g.a) that foundation.a kind 8 calls through Companion.
package androidx.datastore.core

object h {
    @JvmField
    val Companion: g = g()
}
