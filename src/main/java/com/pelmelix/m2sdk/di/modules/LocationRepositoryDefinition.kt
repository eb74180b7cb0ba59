/*
 * Builds a LocationRepository from a DAO, an API client and a context resolved from Koin, then
 * calls setTesting(true) on it before returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.LocationRepository
import org.koin.core.definition.Definition

internal val LocationRepositoryDefinition: Definition<LocationRepository> = {
    LocationRepository(
        locationDao = get(),
        apiClient = get(),
        context = get()
    ).also { repository ->
        repository.setTesting(true)
    }
}
