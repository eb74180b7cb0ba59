// Stand-in for the minified name androidx.navigation.w0: a navigator as the merged navigation
// lambdas call it, wrapping the served Navigator: c navigates to a destination (the destination it
// reached, or null), b() the state it keeps its back stack in.
package androidx.navigation

import android.os.Bundle

open class w0<D : d0>(@JvmField val navigator: Navigator<NavDestination>, private val state: p_2) {
    fun c(destination: D, args: Bundle?, navOptions: m0?): d0? =
        navigator.navigate(destination.destination, args, navOptions?.options, null)?.let { d0.of(it) }

    fun b(): p_2 = state
}
