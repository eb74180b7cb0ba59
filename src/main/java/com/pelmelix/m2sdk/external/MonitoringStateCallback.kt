/*
 * Lets host apps observe monitoring state changes delivered as a JSONObject.
 */
package com.pelmelix.m2sdk.external

import org.json.JSONObject

interface MonitoringStateCallback {
    fun onStateChanged(state: JSONObject) : Unit
}
