/*
 * Supplies MainViewModel's ViewModelLazy with values from the host activity: id 0 gives its
 * ViewModelStore, 1 its creation extras, and any other id, such as 2, its default factory.
 */
package com.tordato.countryradios.screens.world.bycountry

class WorldPlayablesByCountryViewModelLambda(
	private val outerThis: WorldPlayablesByCountryFragment,
	private val functionId: Int
) : Function0<Any?> {

	override fun invoke(): Any? {
		return when (functionId) {
			0 -> {
				outerThis.requireActivity().viewModelStore
			}
			1 -> outerThis.requireActivity().defaultViewModelCreationExtras
			else -> outerThis.requireActivity().defaultViewModelProviderFactory
		}
	}
}
