/*
 * Immutable pair of minute values, first_launch_minutes and time_since_last_popup_minutes, as
 * built by CmpPopupConfigParser. DEFAULT_CONFIG pairs 0 with 10080 minutes, which is seven days.
 */
package com.tordato.countryradios.remoteconfig.cmppopup;

import org.jetbrains.annotations.NotNull;

public final class CmpPopupConfig {
    public final long firstLaunchMinutes;
    public final int timeSinceLastPopupMinutes;
    @NotNull
    public static final CmpPopupConfigParser Companion = new CmpPopupConfigParser();
    public static final CmpPopupConfig DEFAULT_CONFIG = new CmpPopupConfig(0L, 10080);

    public CmpPopupConfig(long firstLaunchMinutes, int timeSinceLastPopupMinutes) {
        this.firstLaunchMinutes = firstLaunchMinutes;
        this.timeSinceLastPopupMinutes = timeSinceLastPopupMinutes;
    }
}
