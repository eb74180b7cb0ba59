/*
 * Supplies a LocationRepository on each call by resolving it through Koin for the given component.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

class LocationRepositoryProvider(
	private val koinComponent: KoinComponent
) : () -> LocationRepository {

	override fun invoke(): LocationRepository {
		// Resolves the default definition, since no qualifier or parameters are passed.
		return KoinLocator.getKoin(koinComponent).get(
			qualifier = null,
			parameters = null,
			clazz = LocationRepository::class
		)
	}
}
