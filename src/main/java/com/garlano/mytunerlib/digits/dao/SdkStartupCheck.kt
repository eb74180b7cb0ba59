/*
 * Wraps one of several context-based actions in a zero-argument function, and the index picks the
 * action at call time. Most indices pass a permission name to k.u or compare Google Play services
 * availability to 0. Others return shared preferences, values from e.a, or a view, or start task
 * work and return Unit.
 */
package com.garlano.mytunerlib.digits.dao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.k
import com.tordato.countryradios.base.ui.ViewClickListener
import com.google.android.gms.common.GoogleApiAvailability
import com.cyleren.d3
import com.cyleren.d6
import com.cyleren.f0
import com.cyleren.MessageType
import com.cyleren.sdk.data.task.ExecutingJobService
import com.cyleren.sdk.data.task.TaskSdkService
import io.bidmachine.internal.e
import io.bidmachine.rendering.b
import io.bidmachine.rendering.internal.view.privacy.d
import io.bidmachine.rendering.internal.view.privacy.g
import java.util.Objects
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 so an instance can be passed wherever a () -> Any? is expected, and
 * the index stays fixed per instance.
 */
class SdkStartupCheck(
    val context: Context,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> k.u(context, "android.permission.ACCESS_WIFI_STATE")
        1 -> k.u(context, "android.permission.ACCESS_FINE_LOCATION")
        2 -> k.u(context, "android.permission.ACCESS_NETWORK_STATE")
        3 -> k.u(context, "android.permission.ACCESS_WIFI_STATE")
        4 -> k.u(context, "android.permission.ACCESS_FINE_LOCATION")
        // 0 is ConnectionResult.SUCCESS, so this yields true only when Play services are usable.
        5 -> GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
        6 -> k.u(context, "android.permission.ACCESS_FINE_LOCATION")
        7 -> {
            d6.j
            Objects.toString(context)
            // Starts the task SDK, as a job when the SDK asks for it, else as a service
            if (com.cyleren.sdk.api.a.a(context)) {
                val container = d3.p5
                container.E()
                val schedulerBundle = Bundle()
                f0.w(schedulerBundle, MessageType.INITIALISE_TASKS)
                container.P(context.applicationContext)
                // Either hands the bundle to _COROUTINE.a.b or starts TaskSdkService with it as
                // extras, and in both cases the bundle is the one passed to f0.w with
                // INITIALISE_TASKS.
                if (container.U().j()) {
                    ExecutingJobService.Companion
                    _COROUTINE.a.b(context, schedulerBundle)
                } else {
                    TaskSdkService.Companion
                    val intent = Intent(context, TaskSdkService::class.java)
                    intent.putExtras(schedulerBundle)
                    context.startService(intent)
                }
            }
            // Case 7 returns Unit whether or not the start branch ran.
            Unit
        }
        8 -> GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
        // MODE_PRIVATE limits the preferences file to this app's uid.
        9 -> context.getSharedPreferences("de-prefs-filename", Context.MODE_PRIVATE)
        10 -> e.a(context)
        11 -> {
            b.a
            b.a(e.a(context))
        }
        12 -> {
            val view: View = g(context)
            view.setOnClickListener(ViewClickListener(0))
            view
        }
        else -> d(context)
    }
}
