/*
 * Builds one ErrorRequest for a failed partner adapter by gathering the stored asset key, adapter
 * details, client and device information, and a value derived from the thrown error.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.partners.PartnerAdapter

internal object ErrorRequestBuilder {
    
    suspend fun buildErrorRequest(
        context: Context,
        adapter: PartnerAdapter,
        error: Throwable
    ): ErrorRequest {
        val asset = Settings.getAssetKey(context)
        val adapterInfo = AdapterFetcher.fetchAdapter(context, adapter)
        val client = ClientInfoReader.readClientInfo(context)
        val device = DeviceInfoProvider.create()
        val stackTrace = io.bidmachine.a1.y(error)
        
        return ErrorRequest(
            adapter = adapterInfo,
            asset = asset,
            client = client,
            device = device,
            stackTrace = stackTrace,
            version = "2.1.3"
        )
    }
}
