package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.ZombieInitializationSDKReceiver
import org.koin.core.definition.Definition

/**
 * Provides the [ZombieInitializationSDKReceiver] instance.
 */
internal val ZombieReceiverDefinition: Definition<ZombieInitializationSDKReceiver> = {
    ZombieInitializationSDKReceiver()
}
