package com.ixdatra.partners.models

/** The older consent form's names, written from the adapters' consent objects. */
object Consent {

    @Suppress("EnumEntryName")
    enum class TCFPurposeId {
        opt_into_app_perf_or_perf_advertising,
    }

    /** The TCF purposes whose data a partner discloses. */
    data class TCFDataDisclosure(val sfbx: Set<TCFPurposeId> = emptySet())
}
