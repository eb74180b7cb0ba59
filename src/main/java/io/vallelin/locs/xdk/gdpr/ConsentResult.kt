package io.vallelin.locs.xdk.gdpr

import io.vallelin.networkmodule.data.ConsentType

/**
 * Holds a consent type and any error that occurred.
 *
 * @param gdprConsentType [ConsentType].
 */
class ConsentResult(val gdprConsentType: ConsentType) {
  /**
   * Stays null unless an error is attached to this result.
   */
  var throwable: Throwable? = null
}
