package com.pelmelix.m2sdk.core.setup

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Where the SDK's lookups find their Koin container, written from its callers (the `KoinInject*`
 * providers hand it the component they were made with): the component's own container.
 */
object KoinLocator {
    fun getKoin(component: KoinComponent): Koin = component.getKoin()
}
