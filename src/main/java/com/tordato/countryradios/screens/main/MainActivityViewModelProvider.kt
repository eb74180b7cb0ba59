package com.tordato.countryradios.screens.main

/**
 * Supplies the activity's default ViewModel provider factory, ViewModelStore or creation extras,
 * selected by [kind]: 0 = provider factory, 1 = ViewModelStore, otherwise creation extras.
 */
class MainActivityViewModelProvider(
    private val activity: MainActivity,
    private val kind: Int
) : Function0<Any> {

    /**
     * Returns Any, so callers must cast to the type that matches kind.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
