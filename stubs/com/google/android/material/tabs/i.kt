// Stand-in for the minified name com.google.android.material.tabs.i (Material not served under
// this name): the layout listener of ViewUtils.awaitLayout. On the view's next layout it removes
// itself and resumes the waiting coroutine with the view.
package com.google.android.material.tabs

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class i(private val view: View, private val continuation: CancellableContinuation<View>) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        if (continuation.isActive) {
            continuation.resume(view)
        }
    }
}
