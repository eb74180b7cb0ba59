// Stand-in for the minified name timber.log.d: the base of the app's log trees (timber.log.b,
// timber.log.c), handing on to the served Timber.DebugTree; q() is the current time as the code
// reads it, p(date) a time as the database keeps it (DateTimeHelpers.formatDateToServer);
// o(activity) the navigation controller of the main screen's navigation host.
package timber.log

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tordato.radios.egypt.R
import java.util.Date

open class d : Timber.DebugTree() {
    companion object {
        @JvmStatic
        fun q(): Date = Date()

        @JvmStatic
        fun p(date: Date): String = com.garlano.mytuner.dataprovider.helpers.DateTimeHelpers.formatDateToServer(date)

        @JvmStatic
        fun o(activity: FragmentActivity): NavController =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
    }
}
