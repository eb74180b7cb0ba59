/*
 * Assembles a DataRequest from adapter, product, consent, client, device and network details, a
 * device identifier, and the caller's asset key and extras.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.ConsentManager
import com.ixdatra.models.Extras

internal object ReportBuilder {
    suspend fun buildReport(
        context: Context,
        assetKey: String,
        extras: Extras? = null,
    ): DataRequest {
        // Adapters are fetched one at a time in registry order, because map runs each suspending
        // fetch in turn.
        val adapters = AdapterRegistry.rawAdapters.map {
            AdapterFetcher.fetchAdapter(context, it)
        }
        val products = ProductSdkLoader.products.map(ProductMapper::toProductInfo)
        val consentData = ConsentManager.get(context)
        val clientInfo = ClientInfoReader.readClientInfo(context)
        // The arguments are positional, so their order must match the DataRequest constructor's
        // parameters.
        return DataRequest(
            adapters,
            assetKey,
            clientInfo,
            consentData,
            DeviceInfoProvider.create(),
            extras,
            NetworkInfoProvider.create(context),
            products,
            DeviceIdentity.uuid,
            "2.1.3",
        )
    }
}
