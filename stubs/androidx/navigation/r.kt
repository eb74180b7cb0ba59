// Stand-in for the minified name androidx.navigation.r: the navigation controller as the app calls
// it (c navigates to an action or destination id with the options m0 built, e goes back), wrapping
// the served NavController.
package androidx.navigation

import android.os.Bundle

open class r(@JvmField val controller: NavController) {
    fun c(resId: Int, args: Bundle?, navOptions: m0?) = controller.navigate(resId, args, navOptions?.options)

    fun e(): Boolean = controller.popBackStack()

    fun navigate(directions: NavDirections) = controller.navigate(directions)

    fun navigate(resId: Int) = controller.navigate(resId)
}
