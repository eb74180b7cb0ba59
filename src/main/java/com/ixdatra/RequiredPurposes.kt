/*
 * Lists the three TCF purposes that hasRequiredPurposes passes together to isPurposesAccepted.
 */
package com.ixdatra

import com.ixdatra.consent.iab.models.TcfPurpose
import com.ixdatra.consent.iab.models.TcfString

private val REQUIRED_PURPOSES = arrayOf(
    TcfPurpose.STORE_INFORMATION,
    TcfPurpose.MARKET_RESEARCH,
    TcfPurpose.DEVELOP_AND_IMPROVE_PRODUCTS,
)

internal fun TcfString.hasRequiredPurposes(): Boolean {
    return isPurposesAccepted(*REQUIRED_PURPOSES)
}
