// Stand-in for the minified name androidx.navigation.r: the navigation controller as the app calls
// it (c navigates to an action or destination id with the options m0 built, d goes up, e goes back),
// wrapping the served NavController; b_3 its state as the merged code reads it: f() the current
// destination, g() the graph, h.a the back stack.
package androidx.navigation

import android.os.Bundle
import kotlinx.coroutines.flow.StateFlow

open class r(@JvmField val controller: NavController) {
    @JvmField
    val b_3 = State(controller)

    fun c(resId: Int, args: Bundle?, navOptions: m0?) = controller.navigate(resId, args, navOptions?.options)

    fun d(): Boolean = controller.navigateUp()

    fun e(): Boolean = controller.popBackStack()

    fun navigate(directions: NavDirections) = controller.navigate(directions)

    fun navigate(resId: Int) = controller.navigate(resId)

    class State(private val controller: NavController) {
        @JvmField
        val h = BackStack(controller)

        fun f(): d0? = controller.currentDestination?.let { d0.of(it) }

        fun g(): f0 = f0(controller.graph)
    }

    class BackStack(private val controller: NavController) {
        val a: StateFlow<List<NavBackStackEntry>> get() = controller.currentBackStack
    }
}
