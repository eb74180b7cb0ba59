/*
 * Reports whether the device is interactive by asking the PowerManager system service.
 */
package io.draderia.sdk;

import android.content.Context;
import android.os.PowerManager;

public final class InteractiveChecker {
    public static final InteractiveChecker INSTANCE = new InteractiveChecker();

    private InteractiveChecker() {
    }

    public final Boolean isInteractive(Context context) {
        Object systemService = context.getSystemService("power");
        PowerManager power = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        // Null means the power service was unavailable, distinct from false for a non-interactive
        // device.
        if (power != null) {
            return Boolean.valueOf(power.isInteractive());
        }
        return null;
    }
}
