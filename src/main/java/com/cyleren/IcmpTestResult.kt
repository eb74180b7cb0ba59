/*
 * Holds the outcome of one ICMP test: the ping settings, the server, latency and packet-loss
 * figures, and traceroute status and configuration. Only testStatus is non-null. Every other field
 * is nullable, so a measurement can be absent rather than zero.
 */
package com.cyleren

data class IcmpTestResult(
    val testCount: Int?,
    val testSize: Int?,
    val testInterval: Int?,
    val testArguments: String?,
    val testStatus: Int,
    val testServer: String?,
    val latencyMax: Double?,
    val latencyMin: Double?,
    val latencyAverage: Double?,
    val packetSent: Int?,
    val packetLost: Int?,
    val packetLostPercentage: Double?,
    val bytesSent: Int?,
    val tracerouteStatus: Int?,
    val tracerouteNodeInfo: String?,
    val tracerouteTtl: Int?,
    val tracerouteConfigPacketDelay: Int?,
    val tracerouteConfigPacketCount: Int?,
    val tracerouteConfigMaxHopCount: Int?,
    val tracerouteConfigMaxNodeTimeout: Int?,
    val tracerouteConfigIpMaskCount: Int?,
)
