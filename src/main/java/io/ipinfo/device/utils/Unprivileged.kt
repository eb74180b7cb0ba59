/*
 * Holds only private IP data and security type, both nullable; its two overrides each return one
 * of them.
 */
package io.ipinfo.device.utils

import io.ipinfo.device.models.SecurityType

data class Unprivileged(
    val privateIPs: IPData?,
    val securityType: SecurityType?
) : kotlin.jvm.a() {
    override fun l(): IPData? = privateIPs

    override fun o(): SecurityType? = securityType
}
