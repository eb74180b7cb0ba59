/*
 * Acts only on ACTION_BOOT_COMPLETED with a non-null context. If a.a(context) is true, it calls
 * a.o(context); otherwise it calls a.u(context) only when the alarm preference key is set, which
 * AlarmScheduler.updateAlarm clears for week day 0.
 */
package com.garlano.ituner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.activity.a
import androidx.preference.PreferenceManager

import com.tordato.radios.egypt.R

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                context?.let {
                    if (a.a(context)) {
                        a.o(context)
                    } else {
                        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                        val onText = context.getString(R.string.pref_key_alarm)
                        // A missing preference counts as off, so with no stored value nothing is
                        // called at boot.
                        val on = prefs.getBoolean(onText, false)
                        // Alarm is enabled in the preferences
                        if (on) {
                            a.u(context)
                        }
                    }
                }
            }
        }
    }
}
