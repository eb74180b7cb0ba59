/*
 * Lists the possible outcomes when an access request is resolved.
 */
package com.pelmelix.m2sdk.external

class Access {
    enum class Status {
        ALLOWED,
        DENIED,
        CONFIGURATION_FAILURE,
        SDK_NOT_INITIALIZED
    }
}
