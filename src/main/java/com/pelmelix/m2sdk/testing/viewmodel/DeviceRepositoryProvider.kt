/*
 * Supplies a DeviceRepository on each call by resolving it through Koin for the given component.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

internal class DeviceRepositoryProvider(
	private val koinComponent: KoinComponent
) : () -> DeviceRepository {

	override fun invoke(): DeviceRepository {
		// Resolves the default definition, since no qualifier or parameters are passed.
		return KoinLocator.getKoin(koinComponent).get(
			qualifier = null,
			parameters = null,
			clazz = DeviceRepository::class
		)
	}
}
