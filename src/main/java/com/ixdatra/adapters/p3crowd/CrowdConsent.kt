package com.ixdatra.adapters.p3crowd

import com.ixdatra.partners.models.AdapterConsent

/**
 * Only a TCF requirement is declared here, with no SFBX requirement.
 */
private val tcf = AdapterConsent.Tcf(purposes = 3, vendors = 0)

/**
 * The consent requirements for the P3Crowd partner SDK.
 */
internal object CrowdConsent : AdapterConsent(
    tcf = tcf,
)
