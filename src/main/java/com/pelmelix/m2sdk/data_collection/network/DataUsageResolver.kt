package com.pelmelix.m2sdk.data_collection.network

import com.pelmelix.m2sdk.data_collection.datausage.DataUsageManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * DataUsageResolver resolves the DataUsageManager from the Koin DI container.
 *
 * @param callingClass The calling class that implements KoinComponent.
 */
internal class DataUsageResolver(private val callingClass: KoinComponent) :
    () -> DataUsageManager {
    /**
     * Nothing is cached here: each call asks Koin again and fails if DataUsageManager is
     * unregistered.
     */
    override fun invoke(): DataUsageManager {
        return callingClass.get<DataUsageManager>()
    }
}
