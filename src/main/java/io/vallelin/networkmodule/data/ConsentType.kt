package io.vallelin.networkmodule.data

/**
 * A user's GDPR choice. The server's gdpr status is the ordinal: 0 not consented, 1 consented.
 */
enum class ConsentType {
    NON_CONSENT,
    CONSENTED,
    ERROR
}
