/*
 * Base for int-valued states, whose value is fixed at construction and never changes.
 */
package com.garlano.mytunerlib.cache.settings;

public abstract class StateBase {
    public final int value;

    public StateBase(int value) {
        this.value = value;
    }
}
