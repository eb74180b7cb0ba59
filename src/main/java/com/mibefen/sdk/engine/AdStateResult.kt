package com.mibefen.sdk.engine

/** MibeFen's verdict on one ad: not (yet) analyzed, passed, blocked, or passed with an incident report. */
enum class AdStateResult {
    UNKNOWN,
    VERIFIED,
    BLOCKED,
    REPORTED
}
