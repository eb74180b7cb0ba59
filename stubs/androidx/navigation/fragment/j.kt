// Stand-in for the minified name androidx.navigation.fragment.j: the fragment navigator (the served
// FragmentNavigator); n() whether it logs at verbose level, a the view model that clears an entry's
// state when its fragment goes.
package androidx.navigation.fragment

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager

open class j(context: Context, fragmentManager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, fragmentManager, containerId) {

    open class a : androidx.lifecycle.ViewModel()

    companion object {
        @JvmStatic
        fun n(): Boolean = Log.isLoggable("FragmentNavigator", Log.VERBOSE)
    }
}
