/*
 * Creates a new network monitor on each call and copies its type and connection state into a
 * DeviceNetwork.
 */
package com.ixdatra

import android.content.Context

internal object NetworkInfoProvider {
    fun create(context: Context): DeviceNetwork {
        val monitor = NetworkMonitorFactory.createMonitor(context)
        return DeviceNetwork(monitor.networkType, monitor.isConnected)
    }
}
