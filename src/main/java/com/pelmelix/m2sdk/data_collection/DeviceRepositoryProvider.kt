package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves the repository from Koin on each call rather than holding one instance.
 */
class DeviceRepositoryProvider(private val koin: KoinComponent) : () -> DeviceRepository {
    override operator fun invoke(): DeviceRepository {
        return koin.get()
    }
}
