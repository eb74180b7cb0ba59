/*
 * Returns the host activity's view-model store for kind 0, its default creation extras for kind 1,
 * and its default factory otherwise.
 */
package com.tordato.countryradios.screens.regions

class RequireActivityProvider(
    private val fragment: RegionsListFragment,
    private val kind: Int
) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
