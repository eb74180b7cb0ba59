package com.tordato.countryradios.screens.regions

import com.garlano.ituner.ObfuscatedApplicationBase

/**
 * The application's shared dependency of type T (analytics, games API, billing), as the region
 * screens look them up.
 */
inline fun <reified T> inject(): T {
    val app = ObfuscatedApplicationBase.instance
    return listOf<Any>(app.analyticsManager, app.gamesApi, app.billingManager).filterIsInstance<T>().first()
}
