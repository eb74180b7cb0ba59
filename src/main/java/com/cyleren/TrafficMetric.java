package com.cyleren;

/**
 * What a traffic counter counts: bytes, packets, or dropped packets.
 */
public enum TrafficMetric {
    BYTES,
    PACKETS,
    DROPPED
}
