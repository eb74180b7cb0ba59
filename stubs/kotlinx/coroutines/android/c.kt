// Stand-in for the minified name kotlinx.coroutines.android.c (the file class of the Android
// dispatchers): a is the main thread's dispatcher, the served Dispatchers.Main (null where no main
// dispatcher can be had). Callers touch it before they build a Handler dispatcher (b).
package kotlinx.coroutines.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object c {
    @JvmField
    val a: MainCoroutineDispatcher? = runCatching { Dispatchers.Main }.getOrNull()
}
