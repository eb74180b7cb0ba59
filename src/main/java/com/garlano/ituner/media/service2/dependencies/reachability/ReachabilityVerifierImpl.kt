package com.garlano.ituner.media.service2.dependencies.reachability

private const val BAIDU_ADDRESS = "baidu.com"

private const val GOOGLE_ADDRESS = "google.com"

/**
 * Time limit, in seconds, for one reachability check.
 */
private const val VERIFICATION_TIMEOUT_SECONDS = 5L

/**
 * Log tag for this file.
 */
internal val TAG = "ReachabilityVerifierImpl"
