/*
 * Shares two ToggleMode constants, OFF holding 0 and ON holding 1, and the public constructor
 * allows other values.
 */
package com.garlano.mytunerlib.ui.toggle;

public final class Toggle extends ToggleMode {
    public static final Toggle OFF = new Toggle(0);
    public static final Toggle ON = new Toggle(1);

    public Toggle(int i) {
        super(i);
    }
}
