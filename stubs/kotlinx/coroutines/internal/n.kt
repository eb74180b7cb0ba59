// Stand-in for the minified name kotlinx.coroutines.internal.n: holds the main-thread dispatcher
// (n.a) on the main Looper.
package kotlinx.coroutines.internal

import android.os.Handler
import android.os.Looper

object n {
    @JvmField
    val a = kotlinx.coroutines.android.b(Handler(Looper.getMainLooper()), null, false)
}
