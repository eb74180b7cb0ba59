package com.cyleren;

/**
 * The configuration of the UDP tests.
 */
public class ii {
    /** The width of the result grid: the replies a row holds. */
    public int h;
}
