/*
 * A function object that resolves a DataTransmissionWorker from Koin each time it is invoked.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.KoinLocator
import com.pelmelix.m2sdk.data_transmission.DataTransmissionWorker
import org.koin.core.component.KoinComponent

internal class KoinInjectTransmissionService(private val koinComponent: KoinComponent) : () -> DataTransmissionWorker {
    override fun invoke(): DataTransmissionWorker {
        // The type for get() follows from invoke's declared return type.
        return KoinLocator.getKoin(koinComponent).get()
    }
}
