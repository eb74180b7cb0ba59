/*
 * Converts a parsed TCF consent string into ConsentData, always tagged with the IAB source.
 */
package com.ixdatra

import com.ixdatra.consent.iab.models.TcfString
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSource

internal object ConsentDataMapper {
    /**
     * The second argument is the result of hasRequiredPurposes, which checks the three purposes in
     * REQUIRED_PURPOSES.
     */
    fun fromTcfString(consent: TcfString) = ConsentData(
        consent.lastUpdated,
        consent.hasRequiredPurposes(),
        consent.iabString,
        ConsentSource.IAB,
    )

    fun fromIabString(value: String) = fromTcfString(TcfString(value))
}
