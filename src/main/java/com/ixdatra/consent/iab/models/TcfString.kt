package com.ixdatra.consent.iab.models

import java.util.Base64
import java.util.Date

/**
 * An IAB TCF v2 consent string (the app's CMP keeps it as IABTCF_TCString), written from its
 * users (ConsentDataMapper, RequiredPurposes). It reads the core segment's bit fields as the TCF v2
 * format lays them out: LastUpdated (36 bits at 42, deciseconds) and PurposesConsent (24 bits at
 * 152, purpose 1 first).
 */
class TcfString(val iabString: String) {

    private val bits: String by lazy {
        val core = Base64.getUrlDecoder().decode(iabString.substringBefore('.').trimEnd('='))
        core.joinToString("") { Integer.toBinaryString(it.toInt() and 0xFF).padStart(8, '0') }
    }

    private fun number(offset: Int, length: Int): Long =
        if (offset + length > bits.length) 0L else bits.substring(offset, offset + length).toLong(2)

    val lastUpdated: Date
        get() = Date(number(42, 36) * 100)

    /** True when every purpose in [purposes] has the user's consent. */
    fun isPurposesAccepted(vararg purposes: TcfPurpose): Boolean =
        purposes.all { number(152 + it.id - 1, 1) == 1L }
}
