// Stand-in for the InMobi SDK, not served: the status of a failed ad request
// (its code and message, as CloudX's InMobi adapters read them).
package com.inmobi.ads

open class InMobiAdRequestStatus(val statusCode: StatusCode, val message: String?) {
    enum class StatusCode {
        NO_ERROR, NO_FILL, REQUEST_TIMED_OUT, INTERNAL_ERROR, NETWORK_UNREACHABLE, INVALID_RESPONSE_IN_LOAD,
        SERVER_ERROR, AD_NO_LONGER_AVAILABLE, REPETITIVE_LOAD, LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING, AD_ACTIVE,
        EARLY_REFRESH_REQUEST, GDPR_COMPLIANCE_ENFORCED, MONETIZATION_DISABLED, REQUEST_PENDING, REQUEST_INVALID,
        GET_SIGNALS_CALLED_WHILE_LOADING, CALLED_FROM_WRONG_THREAD, LOW_MEMORY, MISSING_REQUIRED_DEPENDENCIES,
        CONFIGURATION_ERROR,
    }
}
