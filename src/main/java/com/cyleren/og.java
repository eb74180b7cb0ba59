package com.cyleren;

/**
 * A throughput test's server as the transfer threads read it: b its URL.
 */
public class og {
    public final String b;

    public og(String b) {
        this.b = b;
    }
}
