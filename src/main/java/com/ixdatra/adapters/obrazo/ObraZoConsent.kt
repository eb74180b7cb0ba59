/*
 * Builds ObraZo's consent config from one TCF purpose, passing the same set both directly and
 * inside its TCF disclosure.
 */
package com.ixdatra.adapters.obrazo

import com.ixdatra.partners.models.AdapterConsent
import com.ixdatra.partners.models.Consent

private val sfbx = setOf(Consent.TCFPurposeId.opt_into_app_perf_or_perf_advertising)

private val tcf = Consent.TCFDataDisclosure(sfbx = sfbx)

object ObraZoConsent : AdapterConsent(sfbx, tcf)
