/*
 * Supplies the current wall-clock time as a new Date on each call.
 */
package com.pelmelix.m2sdk.utils;

import java.util.Date;

public final class SystemTimeSource implements TimeSource {
    public final Date getCurrentDate() {
        return new Date();
    }
}
