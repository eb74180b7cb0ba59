package com.mibefen.sdk.adapter

/** Whether a mediation must wait for MibeFen's diagnosis of an ad before showing it. */
enum class VerificationStatus {
    WAIT_FOR_DIAGNOSING,
    DO_NOT_WAIT
}
