package com.cyleren;

/**
 * The direction of a traffic counter: sent (TX) or received (RX).
 */
public enum TrafficDirection {
    TX,
    RX
}
