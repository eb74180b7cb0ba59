/*
 * Immutable snapshot of the persisted fields; its data-class equality lets save skip a write once
 * a newer, different state is set.
 */
package io.cloudx.sdk.internal.nefta

data class NeftaState(
    val nuid: String,
    val sessionId: Int,
    val lastActiveTimestamp: Long,
    val sessionStartTime: Long,
    val adOpportunityId: Int,
) {
    companion object {
        /**
         * Used when no file exists or loading fails.
         */
        val EMPTY = NeftaState(
            nuid = "",
            sessionId = 0,
            lastActiveTimestamp = 0,
            sessionStartTime = 0,
            adOpportunityId = 0,
        )
    }
}
