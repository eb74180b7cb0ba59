/*
 * Wraps the Firebase Analytics instance in an AnalyticsService that passes event names, bundles
 * and user properties through unchanged, and hands it as the only service to
 * AnalyticsManager2Impl.
 */
package com.garlano.ituner.analytics2

import android.content.Context
import android.os.Bundle
import com.garlano.coreprovider.analytics.AnalyticsService
import com.google.firebase.analytics.FirebaseAnalytics

/** Builds the app's analytics manager: its events and user properties go to Firebase Analytics. */
object AnalyticsManagerProvider {

    fun getAnalyticsManager(context: Context): AnalyticsManager2 {
        // This is taken from the application context, so any Context passed in yields the same
        // instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
        val firebaseService = object : AnalyticsService {
            override fun logEvent(name: String, params: Bundle?) {
                firebaseAnalytics.logEvent(name, params)
            }

            override fun setUserProperty(name: String, value: String?) {
                firebaseAnalytics.setUserProperty(name, value)
            }
        }
        return AnalyticsManager2Impl(listOf(firebaseService))
    }
}
