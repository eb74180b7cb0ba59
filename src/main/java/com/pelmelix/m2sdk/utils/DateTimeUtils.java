/*
 * Static helpers that convert day, minute and second counts to milliseconds and format dates as
 * text, either in UTC or in the device's default zone.
 */
package com.pelmelix.m2sdk.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateTimeUtils {
    public static final int toInt(boolean z) {
        return z ? 1 : 0;
    }

    public static final long daysToMillis(int i) {
        // There are 1440 minutes in a day, so 2 days becomes 2880 minutes and then 172,800,000 ms.
        // The product is computed as an int, so it stays correct only up to about 1,491,308 days.
        return minutesToMillis(i * 1440);
    }

    public static final long minutesToMillis(int i) {
        // The cast to long comes before the multiplications, so large minute counts do not wrap
        // around.
        return (long) i * 60 * 1000;
    }

    public static final long secondsToMillis(int i) {
        return i * 1000L;
    }

    public static final String formatUtcDate(Date date) {
        Locale locale = Locale.US;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static final String formatTimestamp(long j) {
        // Uses the default locale and time zone, unlike formatUtcDate, so the same instant can
        // give different text on different devices.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a").format(new Date(j));
    }

    public static final String formatCurrentTime() {
        return formatTimestamp(System.currentTimeMillis());
    }
}
