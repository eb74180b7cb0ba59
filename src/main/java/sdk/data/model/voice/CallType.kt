package sdk.data.model.voice

/**
 * The kind of call the device is in; NONE when there is none.
 */
enum class CallType {
    NONE,
    REGULAR_CALL,
    WIFI_CALL,
    VOIP_CALL
}
