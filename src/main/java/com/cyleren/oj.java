package com.cyleren;

/**
 * Listens to the default network: m is told the network that became available or was lost.
 */
public interface oj {
    void m(android.net.Network network);
}
