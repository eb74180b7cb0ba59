// Stand-in for the minified name androidx.navigation.q: a listener told of each destination change
// (a); the served NavController calls it through OnDestinationChangedListener.
package androidx.navigation

import android.os.Bundle

interface q : NavController.OnDestinationChangedListener {
    fun a(destination: d0)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        a(d0(destination))
}
