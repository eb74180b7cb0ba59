/*
 * Runs one of two jobs in a coroutine, picked by mode. Mode 0 checks the stored alarm preference
 * against androidx.activity.a.k and may pass it to coil.intercept.a.m; any other mode hands a k2
 * object, built from 9, the context and the application, to androidx.activity.k.x.
 */
package com.tordato.countryradios

import com.tordato.radios.egypt.R
import kotlinx.coroutines.CoroutineScope

class AlarmSyncTask(
    private val context: CountryRadiosApplication,
    private val application: CountryRadiosApplication,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // The preferences are opened with mode 0, Android's private mode, under the name
                // that y.c returns for the context.
                val preferences = context.getSharedPreferences(
                    androidx.compose.runtime.snapshots.y.c(context),
                    0
                )
                val preferenceKey = application.getString(R.string.pref_key_alarm)
                // The call below runs only when the alarm flag is true and a.k returns false. A
                // missing key reads as false.
                if (
                    preferences.getBoolean(preferenceKey, false) &&
                    !androidx.activity.a.k(context)
                ) {
                    coil.intercept.a.m(preferences, preferenceKey, false)
                }
            }
            else -> androidx.activity.k.x(androidx.compose.runtime.k2(9, context, application))
        }
    }
}
