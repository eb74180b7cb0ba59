package com.mibefen.sdk.engine.listeners

/** Told when MibeFen blocks an ad that was registered with this listener. */
interface AHListener {
    fun onAdBlocked(adIncidentInfo: AdIncidentInfo?)
}
