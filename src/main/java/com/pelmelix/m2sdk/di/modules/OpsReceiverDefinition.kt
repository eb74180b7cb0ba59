package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import org.koin.core.definition.Definition

/**
 * Provides the [M2SDKOpsReceiver] instance.
 */
internal val OpsReceiverDefinition: Definition<M2SDKOpsReceiver> = {
    M2SDKOpsReceiver()
}
