package io.vallelin.networkmodule.data

/**
 * The optants server's answer for an advertising id: its consent policy.
 */
data class GdprBody(val policy: Policy? = null)

/**
 * An advertising id's consent policy: gdpr is the ConsentType ordinal (0 not consented, 1
 * consented), null when the server has none.
 */
data class Policy(val gdpr: Int? = null)
