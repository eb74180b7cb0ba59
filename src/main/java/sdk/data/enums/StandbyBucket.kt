/*
 * Standby bucket constants ACTIVE through NEVER, plus UNKNOWN; ordinals follow declaration order.
 */
package sdk.data.enums

enum class StandbyBucket {
    ACTIVE, EXEMPTED, WORKING_SET, FREQUENT, RARE, RESTRICTED, NEVER, UNKNOWN
}
