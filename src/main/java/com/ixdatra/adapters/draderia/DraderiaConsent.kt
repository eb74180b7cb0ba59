package com.ixdatra.adapters.draderia

import com.ixdatra.partners.models.AdapterConsent

/**
 * Only a TCF requirement is declared here, with no SFBX requirement.
 */
private val tcf = AdapterConsent.Tcf(purposes = 1, vendors = 82)

/**
 * The consent requirements for the Draderia partner SDK.
 */
internal object DraderiaConsent : AdapterConsent(
    tcf = tcf,
)
