/*
 * Receives broadcasts but does nothing with them, since onReceive has an empty body.
 */
package com.cyleren.sdk.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RunningSdkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
