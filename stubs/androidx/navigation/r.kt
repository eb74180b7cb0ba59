// Stand-in for the minified name androidx.navigation.r: the navigation controller as the app calls
// it (c navigates to an action or destination id with the options m0 built, d goes up, e goes back),
// wrapping the served NavController; b_3 its state as the merged code reads it: f() the current
// destination, g() the graph, h.a the back stack, a_3.c the controller's context, h() the host's
// lifecycle state, o the view model store provider (the controller keeps its own to itself: none).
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

        @JvmField
        val a_3 = Host(controller.context)

        @JvmField
        val o: NavViewModelStoreProvider? = null

        fun h(): androidx.lifecycle.Lifecycle.State = ControllerHost.hostLifecycleState(controller)

        fun f(): d0? = controller.currentDestination?.let { d0.of(it) }

        fun g(): f0 = f0(controller.graph)
    }

    class Host(@JvmField val c: android.content.Context)

    class BackStack(private val controller: NavController) {
        val a: StateFlow<List<NavBackStackEntry>> get() = controller.currentBackStack
    }
}
