/*
 * Holds one shared, stateless Sentinel, so only its identity carries meaning.
 */
package com.garlano.mytunerlib.model;

public final class Sentinel {
    public static final Sentinel instance = new Sentinel();
}
