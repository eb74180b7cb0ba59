package com.garlano.mytunerlib.data.sync;

/**
 * The three steps of the sync whose last run the preference store keeps (EventLink.isCacheExpired
 * reads each step's interval from the location settings).
 */
public final class SyncStep extends androidx.media3.container.g {
    public static final SyncStep STEP_ZERO = new SyncStep(0, 3);
    public static final SyncStep STEP_ONE = new SyncStep(1, 3);
    public static final SyncStep STEP_TWO = new SyncStep(2, 3);

    public SyncStep(int step, int count) {
        super(step, count);
    }
}
