package com.garlano.mytunerlib.ui.toggle;

/**
 * value is fixed at construction.
 */
public abstract class ToggleMode {
    public final int value;

    public ToggleMode(int i) {
        this.value = i;
    }
}
