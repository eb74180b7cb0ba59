package com.pelmelix.m2sdk.data_collection.network

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * NetworkCollectorResolver resolves the NetworkDataCollector from the Koin DI container.
 *
 * @param callingClass The calling class that implements KoinComponent.
 */
internal class NetworkCollectorResolver(private val callingClass: KoinComponent) :
    () -> NetworkDataCollector {
    /**
     * Each call performs a fresh Koin lookup, which throws if NetworkDataCollector is not
     * registered.
     */
    override fun invoke(): NetworkDataCollector {
        return callingClass.get<NetworkDataCollector>()
    }
}
