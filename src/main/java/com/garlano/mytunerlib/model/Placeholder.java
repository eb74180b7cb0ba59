/*
 * Holds one shared, stateless Placeholder that is distinguishable only by identity.
 */
package com.garlano.mytunerlib.model;

public final class Placeholder {
    public static final Placeholder instance = new Placeholder();
}
