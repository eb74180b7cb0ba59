package com.ixdatra.partners.extensions

/**
 * The adapters' checks on an SDK's answer (written from the adapters): a failed step throws, so
 * the hub sees that partner's step fail.
 */
fun test(value: Boolean) {
    check(value) { "The partner SDK reported a failure." }
}

fun <T : Any> testNotNull(value: T?): T = checkNotNull(value) { "The partner SDK gave no value." }
