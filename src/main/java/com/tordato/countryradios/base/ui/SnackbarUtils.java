/*
 * Holds only static state: its initializer sets the marker field to 0 and constructs a
 * WorkInfo$Companion.
 */
package com.tordato.countryradios.base.ui;

import androidx.work.WorkInfo$Companion;

public abstract class SnackbarUtils {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
        new WorkInfo$Companion(6, 0);
    }
}
