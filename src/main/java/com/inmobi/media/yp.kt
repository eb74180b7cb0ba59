// Stand-in (R8 runnable group under an ad SDK's minified name, not served) for com.inmobi.media.yp:
// one runnable class, the selector picking its body. 9: the cyleren SDK's task runner
// (androidx.compose.runtime.tooling.b.E) runs a task's command on the SDK's executor and then
// marks the task done (D). Other selectors have no caller in the build yet.
package com.inmobi.media

import androidx.compose.runtime.tooling.b

class yp(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Int,
) : Runnable {
    override fun run() {
        when (d) {
            9 -> try {
                (a as Runnable?)?.run()
            } finally {
                (b as b).D(c as b?)
            }
            else -> throw UnsupportedOperationException("yp: runnable $d is not written yet")
        }
    }
}
