package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.TransmissionSDKReceiver
import org.koin.core.definition.Definition

/**
 * Provides the [TransmissionSDKReceiver] instance.
 */
internal val TransmissionReceiverDefinition: Definition<TransmissionSDKReceiver> = {
    TransmissionSDKReceiver()
}
