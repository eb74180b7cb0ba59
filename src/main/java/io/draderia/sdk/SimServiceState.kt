package io.draderia.sdk

/** A SIM's service state as SubscriptionInfoMapper resolves it, written from that caller. */
enum class SimServiceState {
    UNKNOWN,
    ABSENT,
    AIRPLANE_MODE,
    IN_SERVICE,
    OUT_OF_SERVICE,
    EMERGENCY_ONLY,
    POWER_OFF,
}
