package com.ixdatra

/**
 * Retrieves result from a `Response` or fails if the response is null, error or result is null.
 */
val <T> Response<T>?.resultOrThrow: T
    get() = requireNotNull(requireSuccess().result)

/**
 * Returns the response when [success] is true, otherwise throws its error wrapped into a [IxdatraException].
 */
fun <T> Response<T>?.requireSuccess(): Response<T> = if (this?.success == true) {
    this
} else {
    throw IxdatraException(this?.error?.toString())
}
