package io.cloudx.sdk.internal.bid

/**
 * Participant information identified by round and optional line item.
 *
 * @property roundId Participant round identifier.
 * @property lineItemId Optional line item identifier.
 */
internal data class Participant(
    val roundId: String?,
    val lineItemId: String?
)
