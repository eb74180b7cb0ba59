package sdk.data.model.mobile

/**
 * The SIM and service state MobileCollector reports: no SIM, airplane mode, or the service state.
 */
enum class SimState {
    SIM_STATE_ABSENT,
    SIM_STATE_PRESENT_AIRPLANE_MODE_ON,
    STATE_IN_SERVICE,
    STATE_OUT_OF_SERVICE,
    STATE_EMERGENCY_ONLY,
    STATE_POWER_OFF,
    UNKNOWN
}
