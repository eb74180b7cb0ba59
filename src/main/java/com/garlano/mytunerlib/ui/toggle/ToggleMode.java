package com.garlano.mytunerlib.ui.toggle;

import com.garlano.mytunerlib.kinds.Kind;

/**
 * value is fixed at construction. A mode is a stored kind (CircuitEntity's status).
 */
public abstract class ToggleMode extends Kind {

    public ToggleMode(int i) {
        super(i);
    }
}
