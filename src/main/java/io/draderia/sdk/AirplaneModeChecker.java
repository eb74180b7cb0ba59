package io.draderia.sdk;

import android.content.Context;
import android.provider.Settings;

/**
 * Checks whether the device is in airplane mode.
 */
public final class AirplaneModeChecker {
    public static final AirplaneModeChecker INSTANCE = new AirplaneModeChecker();

    private AirplaneModeChecker() {}

    /**
     * Reads `airplane_mode_on` from the global settings; returns false if
     * the setting cannot be read.
     */
    public final boolean isAirplaneModeOn(Context context) {
        Object fallback = Boolean.FALSE;
        Object result;
        try {
            // Any nonzero value counts as on; a missing setting reads as 0.
            result = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
        } catch (Throwable e) {
            result = new kotlin.o(e);
        }
        // Any thrown error falls back to false.
        return (Boolean) (!(result instanceof kotlin.o) ? result : fallback);
    }
}
