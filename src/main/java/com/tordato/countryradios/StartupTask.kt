/*
 * A synchronous task whose work is picked by mode. Mode 0 builds the FacebookTracker behind the
 * application's lazy property. Mode 1 schedules the default alarm when the alarm preference is
 * off, and otherwise calls androidx.activity.a.u when a.a returns false. Any other mode passes the
 * Signal SDK consent state on. The return type is Any so that one class can serve as a lazy
 * initializer, and every mode except 0 returns Unit.
 */
package com.tordato.countryradios

import com.garlano.ituner.utils.AlarmUtils
import com.tordato.countryradios.analytics.facebook.FacebookTracker
import com.tordato.external.signal.SdkConsentManager
import com.tordato.radios.egypt.R
import com.cyleren.d6

/**
 * Modes other than 0 and 1 do nothing unless this key is not blank.
 */
private const val SIGNAL_KEY = ""

class StartupTask(
    private val application: CountryRadiosApplication,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> FacebookTracker(
                application,
                application.getString(R.string.facebook_app_id),
                application.getString(R.string.facebook_client_token)
            )
            1 -> {
                val preferences = application.getSharedPreferences(
                    androidx.compose.runtime.snapshots.y.c(application),
                    0
                )
                // A missing preference reads as false, so the default alarm is scheduled. It gets
                // the day strings "1" to "7", two zeros and false.
                if (!preferences.getBoolean(application.getString(R.string.pref_key_alarm), false)) {
                    AlarmUtils.scheduleAlarm(
                        application,
                        listOf("1", "2", "3", "4", "5", "6", "7"),
                        0,
                        0,
                        false
                    )
                } else if (!androidx.activity.a.a(application)) {
                    androidx.activity.a.u(application)
                }
                Unit
            }
            else -> {
                if (SIGNAL_KEY.isNotBlank()) {
                    // The flag has three states: true may start the SDK, false reports denied
                    // consent, and null does nothing.
                    when (SdkConsentManager.getRemoteInitFlag()) {
                        true -> try {
                            // The SDK starts with the key only when a.a_3 is true. Anything thrown
                            // is printed to the stack trace and startup continues.
                            if (com.cyleren.sdk.api.a.a_3) {
                                d6.J(application, SIGNAL_KEY)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        false -> SdkConsentManager.sendConsentDenied(application)
                        null -> {}
                    }
                }
                Unit
            }
        }
    }
}
