// Stand-in for the minified name androidx.navigation.k: a back stack entry's factory; a builds one
// for a destination through the served NavBackStackEntry.create.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

object k {
    @JvmStatic
    fun a(
        companion: l.Companion,
        context: Context?,
        destination: d0,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavViewModelStoreProvider?,
    ): l = l(NavBackStackEntry.create(context, destination.destination, arguments, hostLifecycleState, viewModelStoreProvider))
}
