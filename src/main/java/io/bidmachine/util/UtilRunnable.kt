package io.bidmachine.util

import android.view.View

/** Kind 0 (ViewUtils.postAction): takes the view out of its parent. */
internal class UtilRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ViewUtils.detachFromParent(target as View)
        }
    }
}
