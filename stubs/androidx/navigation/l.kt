// Stand-in for the minified name androidx.navigation.l: a back stack entry as the merged navigation
// lambdas read it (b its destination, h its arguments: h.i() the Bundle), wrapping the served
// NavBackStackEntry; two wrappers of one entry are equal. Companion is what k.a builds an entry with.
package androidx.navigation

import android.os.Bundle

open class l(@JvmField val entry: NavBackStackEntry) {
    @JvmField
    val b: d0? = d0.of(entry.destination)

    @JvmField
    val h = Args(entry)

    override fun equals(other: Any?): Boolean = other is l && other.entry == entry

    override fun hashCode(): Int = entry.hashCode()

    override fun toString(): String = entry.toString()

    class Args(private val entry: NavBackStackEntry) {
        fun i(): Bundle? = entry.arguments
    }

    companion object
}
