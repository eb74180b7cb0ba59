/*
 * Describes an arbitration result by id, platform, optional bid id and string extras.
 */
package io.cloudx.sdk

interface CloudXArbiterResult {
    val id: String
    val platform: CloudXArbiterPlatform
    val bidId: String?
    val extras: Map<String, String>
}
