package sdk.network

/** The throttle state the remote config gives the device: SLEEP holds the scheduled tests back. */
enum class DeviceActivityState {
    ACTIVE,
    SLEEP
}
