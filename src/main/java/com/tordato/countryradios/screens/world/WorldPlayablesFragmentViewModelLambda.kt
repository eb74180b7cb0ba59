package com.tordato.countryradios.screens.world

// The Function0 implementation holding the reference to the outer 'this' instance
class WorldPlayablesFragmentViewModelLambda(
	private val outerThis: WorldPlayablesFragment,
	private val functionId: Int
) : Function0<Any?> {

	/**
	 * Ids 0, 2 and 1 give the activity's store, factory and creation extras. Any other id returns
	 * the fragment itself.
	 */
	override fun invoke(): Any? = when (functionId) {
		0 -> {
			outerThis.requireActivity().viewModelStore
		}
		2 -> outerThis.requireActivity().defaultViewModelProviderFactory
		1 -> outerThis.requireActivity().defaultViewModelCreationExtras
		else -> outerThis
	}
}
