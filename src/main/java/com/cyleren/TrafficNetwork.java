package com.cyleren;

/**
 * The network whose traffic counters the traffic reader reads: mobile (CELL) or Wi-Fi.
 */
public enum TrafficNetwork {
    CELL,
    WIFI
}
