/*
 * Works as a no-argument function object, and every call does a fresh lookup in the supplied Koin
 * component.
 */
package com.pelmelix.m2sdk.data_collection.factory

import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves the NetworkDataCollector through Koin.
 */
internal class NetworkInstanceProvider(
    private val koinComponent: KoinComponent,
) : () -> Any? {
    /**
     * The declared return type Any? hides the collector's type, so callers must cast to use it.
     */
    override fun invoke(): Any? {
        return koinComponent.get<NetworkDataCollector>()
    }
}
