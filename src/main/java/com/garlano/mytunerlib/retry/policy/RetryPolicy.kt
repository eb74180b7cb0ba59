package com.garlano.mytunerlib.retry.policy

/** The backoff of ResultRepository.fetchRemote: each wait is the previous one times MULTIPLIER. */
object RetryPolicy {
    const val MULTIPLIER = 2.0
}
