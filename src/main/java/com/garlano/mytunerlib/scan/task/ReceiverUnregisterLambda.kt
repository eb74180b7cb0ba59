package com.garlano.mytunerlib.scan.task

import android.content.BroadcastReceiver
import androidx.appcompat.widget.w

/**
 * Both modes are no-ops, so invoking this never touches the receiver.
 */
class ReceiverUnregisterLambda(private val holder: w, private val mode: Int) : (BroadcastReceiver) -> Unit {

    // Neither mode needs further cleanup for the receiver.
    override fun invoke(receiver: BroadcastReceiver) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

}
