package io.bidmachine.rendering.internal.detector.brokencreative.algorithm;

import io.bidmachine.rendering.model.DetectionMode;

public abstract class DetectorModeMap {

    // Case number for each detection mode, indexed by the mode's ordinal.
    public static final int[] MODE_CASES;

    static {
        // The array length follows DetectionMode. The first three ordinals map to 1, 2 and 3, and
        // any further mode stays 0.
        int[] cases = new int[DetectionMode.values().length];
        cases[0] = 1;
        cases[1] = 2;
        cases[2] = 3;
        MODE_CASES = cases;
    }
}
