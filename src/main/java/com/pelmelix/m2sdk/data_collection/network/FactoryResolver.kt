/*
 * Supplies the SubscriptionComponentFactory on demand, fetching it from Koin through the given
 * KoinComponent each time it is invoked.
 */
package com.pelmelix.m2sdk.data_collection.network

import com.pelmelix.m2sdk.data_collection.factory.SubscriptionComponentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class FactoryResolver(private val callingClass: KoinComponent) :
    () -> SubscriptionComponentFactory {
    override fun invoke(): SubscriptionComponentFactory {
        return callingClass.get<SubscriptionComponentFactory>()
    }
}
