/*
 * Gives the IPinfo adapter a consent config holding only a default TCF data disclosure.
 */
package com.ixdatra.adapters.ipinfo

import com.ixdatra.partners.models.AdapterConsent
import com.ixdatra.partners.models.Consent

private val tcf = Consent.TCFDataDisclosure()

object IpinfoConsent : AdapterConsent(
    tcf = tcf,
)
