package com.tordato.countryradios.screens.buypremium

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Odd kinds supply the creation extras, all others the view model store of the lazily resolved owner.
class ViewModelLambda(
    private val source: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<Any> {
    /**
     * Only odd kinds up to 27 are listed, so odd kinds of 29 or more fall through to the view
     * model store.
     */
    override fun invoke(): Any = when (kind) {
        1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27 -> {
            // An owner without a default factory yields empty extras instead of failing.
            val o = source.value
            (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        else -> source.value.viewModelStore
    }
}
