/*
 * Lets host apps receive named analytics events with optional Bundle extras.
 */
package com.pelmelix.m2sdk.external

import android.os.Bundle

interface AnalyticsEventCallback {
    fun onNewEvent(eventName: String, extras: Bundle?) : Unit
}
