package com.ixdatra.adapters.umlaut

import com.ixdatra.partners.models.AdapterConsent

/**
 * Same arguments as QuabebexConsent, but visible only within this module.
 */
internal object UmlautConsent : AdapterConsent(sfbx, tcf)
