/*
 * Defines three shared StepMode constants that pass step counts 0, 1 and 2, each with 3, straight
 * to the g superclass constructor.
 */
package com.garlano.mytunerlib.data.config;

import androidx.media3.container.g;

public final class StepMode extends g {
    public static final StepMode STEP_ZERO;
    public static final StepMode STEP_ONE;
    public static final StepMode STEP_TWO;

    public StepMode(int stepCount, int pos) {
        super(stepCount, pos);
    }

    static {
        STEP_ONE = new StepMode(1, 3);
        STEP_TWO = new StepMode(2, 3);
        STEP_ZERO = new StepMode(0, 3);
    }
}
