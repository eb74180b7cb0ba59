/*
 * Resolves a LocationCollectionOrchestrator from Koin on each invocation, so callers can treat it
 * as a plain factory function.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.KoinLocator
import com.pelmelix.m2sdk.data_collection.location.LocationCollectionOrchestrator
import org.koin.core.component.KoinComponent

internal class KoinInjectLocationService(private val koinComponent: KoinComponent) : () -> LocationCollectionOrchestrator {
    override fun invoke(): LocationCollectionOrchestrator {
        // The type for get() is inferred from invoke's return type.
        return KoinLocator.getKoin(koinComponent).get()
    }
}
