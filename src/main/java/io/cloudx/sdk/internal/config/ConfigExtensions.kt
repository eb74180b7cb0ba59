/*
 * Arbiter is used only when the unit opts in and a non-blank endpoint URL is set.
 */
@file:JvmName("ConfigKt")

package io.cloudx.sdk.internal.config

fun Config.isArbiterEnabledFor(adUnit: Config.AdUnit): Boolean {
    return adUnit.arbiterEnabled && !arbiterEndpointUrl.isNullOrBlank()
}
