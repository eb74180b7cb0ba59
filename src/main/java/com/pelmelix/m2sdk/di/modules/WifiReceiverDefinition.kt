package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.wifi.WifiSDKReceiver
import org.koin.core.definition.Definition

/**
 * Provides the [WifiSDKReceiver] instance.
 */
internal val WifiReceiverDefinition: Definition<WifiSDKReceiver> = {
    WifiSDKReceiver()
}
