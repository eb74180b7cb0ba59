package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationSDKReceiver
import org.koin.core.definition.Definition

/**
 * Provides the [LocationSDKReceiver] instance.
 */
internal val LocationReceiverDefinition: Definition<LocationSDKReceiver> = {
    LocationSDKReceiver()
}
