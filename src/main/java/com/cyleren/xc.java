package com.cyleren;

/**
 * A trigger on the network's blocked state: f is the last blocked flag the connectivity callback
 * stored before it checks the trigger (j0).
 */
public abstract class xc extends androidx.compose.runtime.tooling.b {
    public boolean f;

    protected xc(int classId, boolean marker) {
        super(classId, marker);
    }
}
