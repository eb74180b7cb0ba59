/*
 * Holds the Throwable from a failed outcome, as Result2's Failure case.
 */
package com.garlano.mytunerlib.core;

public final class Failure implements Result2 {
    public final Throwable error;
    public Failure(Throwable error) { this.error = error; }
}
