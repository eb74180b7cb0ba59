/*
 * Holds one process-wide atomic flag, false when the class loads, recording whether the SDK is
 * initialized.
 */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SdkState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
