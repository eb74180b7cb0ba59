/*
 * Supplies an MNSIRepository on each call by resolving it through Koin for the given component.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

internal class MnsiRepositoryProvider(
	private val koinComponent: KoinComponent
) : () -> MNSIRepository {

	override fun invoke(): MNSIRepository {
		// Resolves the default definition, since no qualifier or parameters are passed.
		return KoinLocator.getKoin(koinComponent).get(
			qualifier = null,
			parameters = null,
			clazz = MNSIRepository::class
		)
	}
}
