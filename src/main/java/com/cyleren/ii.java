package com.cyleren;

/**
 * The configuration of the UDP tests.
 */
public class ii {
}
