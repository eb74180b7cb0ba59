package io.vallelin.common.models

/**
 * An event as the SDK's servers take it: the event's JSON, encoded, in one field (requests are
 * marked x-data-enc).
 */
data class EncEventBody(val data: String)
