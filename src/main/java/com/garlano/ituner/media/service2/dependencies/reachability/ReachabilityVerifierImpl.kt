/*
 * Declares two host names, a five-second timeout, and a log tag.
 */
package com.garlano.ituner.media.service2.dependencies.reachability

internal const val BAIDU_ADDRESS = "baidu.com"

internal const val GOOGLE_ADDRESS = "google.com"

internal const val VERIFICATION_TIMEOUT_SECONDS = 5L

internal val TAG = "ReachabilityVerifierImpl"
