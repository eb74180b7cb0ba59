// Stand-in for the minified name androidx.compose.ui.text.font.k as CoroutineScopeHolder makes it
// (key kotlinx.coroutines.a0.a, kind 1): the exception handler of the holder's scope. Nothing shows
// more: it writes a job's uncaught failure to the device log.
package androidx.compose.ui.text.font

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class k(key: CoroutineContext.Key<*>, val kind: Int) : kotlin.coroutines.a(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CoroutineScopeHolder", "A job failed", exception)
    }
}
