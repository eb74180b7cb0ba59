package com.cyleren;

/**
 * Reads the device's traffic counters: all sent (VM) and received (d) bytes, an app's received
 * (e), sent and received (f) and sent (g) bytes by uid, and one counter by network, direction and
 * metric (s).
 */
public interface tf {
    long VM();

    long d();

    long e(int uid);

    long f(int uid);

    long g(int uid);

    Long s(TrafficNetwork network, TrafficDirection direction, TrafficMetric metric);
}
