package com.tordato.countryradios.screens.home

import androidx.fragment.app.Fragment

// The Function0 that a view model delegate of the home fragments calls for its store, factory and extras
class HomeActivityLookup(
	private val outerThis: Fragment,
	private val functionId: Int
) : Function0<Any?> {

	/**
	 * Ids 0, 2 and 1 give the activity's store, factory and creation extras. Any other id returns
	 * the fragment itself.
	 */
	override fun invoke(): Any? = when (functionId) {
		0 -> outerThis.requireActivity().viewModelStore
		2 -> outerThis.requireActivity().defaultViewModelProviderFactory
		1 -> outerThis.requireActivity().defaultViewModelCreationExtras
		else -> outerThis
	}
}
