/*
 * Creates a NetworkMonitor and exposes it only through the NetworkInfo2 interface.
 */
package com.ixdatra

import android.content.Context

object NetworkMonitorFactory {
    fun createMonitor(context: Context) : NetworkInfo2 =
        NetworkMonitor(context)
}
