/*
 * Builds an Adapter record from a partner adapter by reading its extras, id and version.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.partners.PartnerAdapter

internal object AdapterFetcher {
    
    suspend fun fetchAdapter(
        context: Context,
        partner: PartnerAdapter
    ): Adapter {
        // Each partner getter is called once per fetch, with extras read first.
        val extras = partner.getExtras(context)
        val id = partner.getId()
        val version = partner.getVersion()
        
        return Adapter(
            extras = extras,
            id = id,
            version = version
        )
    }
}
