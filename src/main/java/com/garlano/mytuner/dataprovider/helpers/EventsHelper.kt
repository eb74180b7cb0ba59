package com.garlano.mytuner.dataprovider.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * The app's own events ("com.garlano.mytuner.events.USER_SELECTED_UPDATE", ...): broadcasts
 * that stay inside the app's package, taken by the receivers the screens register.
 */
object EventsHelper {
    @JvmStatic
    fun sendEvent(context: Context, action: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }

    /** The event with its extras. */
    @JvmStatic
    fun sendEvent(context: Context, action: String, extras: android.os.Bundle) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtras(extras))
    }

    /** The event with one int extra (the tab a reselection names). */
    @JvmStatic
    fun sendEvent(context: Context, action: String, key: String, value: Int) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(key, value))
    }

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @JvmStatic
    fun unregisterReceiver(context: Context?, receiver: BroadcastReceiver) {
        context?.unregisterReceiver(receiver)
    }
}
