/*
 * Keeps the state of owner.B across suspension, including a WifiInfo value held between
 * resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.garlano.mytunerlib.startup.state

import android.net.wifi.WifiInfo
import androidx.compose.ui.focus.j
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WifiInfoContinuation(
    val owner: j,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Result<Any?>? = null
    var wifiInfo: WifiInfo? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label is set the same way as in the other continuations, marking this
        // object as a resumption before it is passed back to B.
        label = label or Int.MIN_VALUE
        return owner.B(this)
    }
}
