/*
 * Defines the consent configuration that QuabebexAdapter returns from its consentConfig property.
 */
package com.ixdatra.adapters.quabebex

import com.ixdatra.partners.models.AdapterConsent

object QuabebexConsent : AdapterConsent(sfbx, tcf)
