/*
 * Names four connection classes: WiFi, fast cellular, slow cellular, and UNKNOWN as the fallback.
 */
package com.ixnedor.sdk.adsbase.utils

internal enum class NetworkType {
    WIFI, CELLULAR_FAST, CELLULAR_SLOW, UNKNOWN
}
