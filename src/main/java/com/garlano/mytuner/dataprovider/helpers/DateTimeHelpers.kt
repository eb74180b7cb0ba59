package com.garlano.mytuner.dataprovider.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Times as the database and the catalogue server keep them. */
object DateTimeHelpers {
    /** Seconds since the epoch; milliseconds are dropped. */
    @JvmStatic
    fun getCurrentTimeInSeconds(): Long = System.currentTimeMillis() / 1000

    @JvmStatic
    fun getCurrentDate(): Date = Date()

    /** The date in UTC, e.g. "2026-12-13 21:40:05". */
    @JvmStatic
    fun formatDateToServer(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
