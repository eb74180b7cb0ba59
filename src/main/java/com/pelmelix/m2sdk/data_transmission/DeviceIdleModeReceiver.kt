package com.pelmelix.m2sdk.data_transmission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.internal.n0

/**
 * BroadcastReceiver registered for Device Idle Mode broadcasts; it takes no action on them.
 */
class DeviceIdleModeReceiver : BroadcastReceiver() {
    /**
     * This call runs on every construction, passing the DataTransmissionWorker class.
     */
    init {
        // The returned value is not used.
        n0.D (
            DataTransmissionWorker::class.java
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
