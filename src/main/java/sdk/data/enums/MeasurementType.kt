/*
 * Eight constants naming measurement kinds, from registration and speed tests to UNKNOWN.
 */
package sdk.data.enums

enum class MeasurementType {
    REGISTRATION,
    SPEED_TEST,
    MULTI_LATENCY_TEST,
    VOICE_CALL,
    COVERAGE,
    COLLECTION_STATS,
    WEB_BROWSING,
    UNKNOWN,
}
