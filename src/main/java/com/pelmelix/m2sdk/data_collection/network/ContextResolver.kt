package com.pelmelix.m2sdk.data_collection.network

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * ContextResolver resolves the Context from the Koin DI container.
 *
 * @param callingClass The calling class that implements KoinComponent.
 */
internal class ContextResolver(private val callingClass: KoinComponent) : () -> Context {
    /**
     * Returns whatever Context Koin has bound, repeating the lookup on each call.
     */
    override fun invoke(): Context {
        return callingClass.get<Context>()
    }
}
