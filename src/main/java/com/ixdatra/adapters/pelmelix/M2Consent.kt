package com.ixdatra.adapters.pelmelix

import com.ixdatra.partners.models.AdapterConsent

/**
 * M2Consent is built from both an SFBX and a TCF requirement.
 */
private val sfbx = AdapterConsent.Sfbx(persistentIds = true)

private val tcf = AdapterConsent.Tcf(purposes = 0, vendors = 26)

/**
 * The consent requirements for the PelmeLix partner SDK.
 */
internal object M2Consent : AdapterConsent(
    sfbx = sfbx,
    tcf = tcf,
)
