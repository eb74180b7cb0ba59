/*
 * Builds activity-scoped objects on demand: k picks a factory, the fully-drawn report, an object
 * wrapping its executor, or a back dispatcher. On API 33 and above the dispatcher is attached to
 * the back invoker, with the call posted to the main looper when made from another thread.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.e1

class s(
  @JvmField val l: ComponentActivity,
  @JvmField val k: Int
) : () -> Any?
{
  override fun invoke(): Any?
  {
    return when (k) {
      0 -> e1(l.application, l, l.intent?.extras)
      1 -> l.reportFullyDrawn()
      // The nested s with k = 1 is the action handed to b0 alongside the executor.
      2 -> b0(l.reportFullyDrawnExecutor, s(l, 1))
      else -> {
        val dispatcher = k0(e(l, 1))
        if (Build.VERSION.SDK_INT >= 33) {
          // The back invoker observer has to be added on the main thread
          if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(t(0, l, dispatcher))
          } else {
            l.addObserverForBackInvoker(dispatcher)
          }
        }
        // Below API 33 the dispatcher is returned with no back invoker observer attached.
        dispatcher
      }
    }
  }
}
