package com.mibefen.unity.mediation

/** MibeFen's Unity plugin front; the app is no Unity app, so it knows no plugin version. */
object AHUnityMediators {
    @JvmStatic
    fun getUnityVersion(): String? = null
}
