/*
 * Turns each ON_START event into a SET_APP_VISIBLE bundle with APP_VISIBLE true, and each ON_STOP
 * into the same bundle with false. Each bundle is handed, with the application context, to a.c.
 * Other events are ignored.
 */
package com.cyleren.sdk.domain

import android.content.Context
import android.os.Bundle
import androidx.car.app.versioning.a
import androidx.lifecycle.q
import androidx.lifecycle.x
import androidx.lifecycle.z
import com.cyleren.BundleHelper
import com.cyleren.MessageType
import com.cyleren.SdkHolder

class ApplicationLifecycleListener(val appContext: Context) : x {
    override fun onStateChanged(source: z, event: q) {
        when (event) {
            q.ON_START -> {
                SdkHolder.instance()
                // A fresh Bundle is built for each event, so no flag from an earlier call carries
                // over.
                val bundle = Bundle()
                BundleHelper.putMessageType(bundle, MessageType.SET_APP_VISIBLE)
                bundle.putBoolean("APP_VISIBLE", true)
                a.c(appContext, bundle)
            }

            q.ON_STOP -> {
                SdkHolder.instance()
                val bundle = Bundle()
                BundleHelper.putMessageType(bundle, MessageType.SET_APP_VISIBLE)
                bundle.putBoolean("APP_VISIBLE", false)
                a.c(appContext, bundle)
            }

            else -> {}
        }
    }
}
