package com.ixdatra.partners.models

/**
 * The consent a partner SDK needs before it may run, written from the adapters' consent objects
 * (the `Consent` objects under `adapters`). They come in two forms: the IAB TCF purpose and vendor ids with
 * the hub's own (SFBX) flags, and the older form with a set of TCF purposes and a
 * [Consent.TCFDataDisclosure].
 */
open class AdapterConsent(
    val sfbx: Sfbx? = null,
    val tcf: Tcf? = null,
) {
    var purposeIds: Set<Consent.TCFPurposeId> = emptySet()
        private set
    var disclosure: Consent.TCFDataDisclosure? = null
        private set

    constructor(sfbx: Set<Consent.TCFPurposeId> = emptySet(), tcf: Consent.TCFDataDisclosure) : this() {
        purposeIds = sfbx
        disclosure = tcf
    }

    /** The TCF purpose id and the vendor id (0: none) whose consent the partner needs. */
    data class Tcf(val purposes: Int, val vendors: Int)

    /** The hub's own flags: whether the partner keeps persistent ids. */
    data class Sfbx(val persistentIds: Boolean = false)
}
