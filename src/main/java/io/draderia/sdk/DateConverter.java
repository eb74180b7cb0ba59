/*
 * Converts between Date and epoch milliseconds for the date column. Null maps to null in both
 * directions, so a null date is stored as SQL NULL.
 */
package io.draderia.sdk;

import java.util.Date;

/**
 * Stores {@link java.util.Date} values as epoch milliseconds.
 */
public final class DateConverter {

    public final Long dateToMillis(Date date) {
        if (date != null) {
            return date.getTime();
        }
        return null;
    }

    public final Date millisToDate(Long epochMillis) {
        if (epochMillis != null) {
            long longValue = epochMillis.longValue();
            return new Date(longValue);
        }
        return null;
    }
}
