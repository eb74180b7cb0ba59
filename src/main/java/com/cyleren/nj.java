package com.cyleren;

/**
 * Listens to a network's capabilities: q is told the network and its new capabilities.
 */
public interface nj {
    void q(android.net.Network network, android.net.NetworkCapabilities capabilities);
}
