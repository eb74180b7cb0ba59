// Stand-in for the minified name timber.log.d: the base of the app's log trees (timber.log.b,
// timber.log.c), handing on to the served Timber.DebugTree; q() is the current time as the code
// reads it.
package timber.log

import java.util.Date

open class d : Timber.DebugTree() {
    companion object {
        @JvmStatic
        fun q(): Date = Date()
    }
}
