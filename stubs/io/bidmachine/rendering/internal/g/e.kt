// Stand-in (the ad renderer is not served) for the minified name
// io.bidmachine.rendering.internal.g.e: the coroutine context element the renderer adds to its
// background jobs (a()): a handler that writes a job's uncaught failure to the device log.
package io.bidmachine.rendering.internal.g

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

object e {
    @JvmStatic
    fun a(): CoroutineContext = CoroutineExceptionHandler { _, error -> Log.e("Rendering", "A background job failed", error) }
}
