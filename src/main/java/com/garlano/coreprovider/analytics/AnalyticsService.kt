package com.garlano.coreprovider.analytics

import android.os.Bundle

/** One analytics back end: takes named events with their parameters and user properties. */
interface AnalyticsService {
    fun logEvent(name: String, params: Bundle? = null)

    fun setUserProperty(name: String, value: String?)
}
