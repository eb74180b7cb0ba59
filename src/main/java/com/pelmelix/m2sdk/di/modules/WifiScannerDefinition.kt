/*
 * Builds a WifiScanner from a context, a location collector manager, a wifi repository and core
 * settings, each looked up by type in Koin.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.wifi.WifiScanner
import org.koin.core.definition.Definition

internal val WifiScannerDefinition: Definition<WifiScanner> = {
    WifiScanner(
        context = get(),
        locationCollectorManager = get(),
        wifiRepository = get(),
        coreSettings = get()
    )
}
