package com.garlano.mytunerlib.common

import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException

/** What the location fetches do when a task does not finish in time. */
object TaskHandlers {
    @JvmField
    val LAST_LOCATION_HANDLER: (TimeoutCancellationException) -> Unit = {
        Log.w("LocationFetcher", "last location not delivered in time", it)
    }
}
