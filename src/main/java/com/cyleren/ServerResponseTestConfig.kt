/*
 * Holds the settings for a server response test: its servers and default server, packet size,
 * count, spacing, timeout, port, payload randomization and optional verification parameters.
 */
package com.cyleren

data class ServerResponseTestConfig(
    val testServers: ArrayList<TestServer>,
    val packetSizeBytes: Int,
    val packetCount: Int,
    val timeoutMs: Long,
    val packetDelayMs: Int,
    val port: Int,
    val testServerDefault: String,
    val randomizePayload: Boolean,
    val verificationVersion: Int?,
    val verificationPacketsToSend: Int?,
    val verificationPacketsSpacing: Int?,
    val verificationPacketEncryption: Int?,
)
