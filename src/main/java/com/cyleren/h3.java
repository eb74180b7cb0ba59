package com.cyleren;

/**
 * The assets of the UDP tests.
 */
public class h3 {
}
