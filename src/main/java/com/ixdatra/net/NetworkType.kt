package com.ixdatra.net

/**
 * The kind of the active network, as NetworkMonitor reports it.
 */
enum class NetworkType {
    BLUETOOTH,
    CELLULAR,
    ETHERNET,
    WIFI
}
