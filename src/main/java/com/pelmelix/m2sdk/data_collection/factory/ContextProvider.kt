package com.pelmelix.m2sdk.data_collection.factory

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ContextProvider(
    private val koinComponent: KoinComponent
) : () -> Any? {
    /**
     * Looks up the Context from Koin on every call. Koin throws if none is registered.
     */
    override fun invoke(): Any? = koinComponent.get<Context>()
}
