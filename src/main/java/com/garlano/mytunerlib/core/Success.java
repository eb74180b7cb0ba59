/*
 * Wraps a successful outcome's value as Result2's Success case.
 */
package com.garlano.mytunerlib.core;

public final class Success implements Result2 {
    public final Object value;
    public Success(Object value) { this.value = value; }
}
