package com.cyleren;

/**
 * The ICMP ping configuration.
 */
public class oe {
}
