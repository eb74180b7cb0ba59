// Stand-in for the minified name io.bidmachine.measurer.e (BidMachine not served): b whether the
// Open Measurement SDK was activated. Nothing activates it here (no measurement vendor runs), so
// ads get no measurement setup.
package io.bidmachine.measurer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e {
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private e() {
    }
}
