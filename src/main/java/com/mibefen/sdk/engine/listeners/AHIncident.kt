package com.mibefen.sdk.engine.listeners

/** An app listener that also hears incidents that did not block the ad. */
interface AHIncident : AHListener {
    fun onAdIncident(adIncidentInfo: AdIncidentInfo)
}
