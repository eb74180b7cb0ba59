/*
 * Builds the consent update body, pairing the asset key and consent data with DeviceIdentity's
 * uuid.
 */
package com.ixdatra

import com.ixdatra.consent.models.ConsentData

object ConsentRequestFactory {
    fun buildConsentUpdateRequest(
        assetKey: String,
        consent: ConsentData
    ): ConsentRequest {
        return ConsentRequest(
            asset = assetKey,
            consent = consent,
            uid = DeviceIdentity.uuid
        )
    }
}
