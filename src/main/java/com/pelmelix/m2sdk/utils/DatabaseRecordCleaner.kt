/*
 * Removes records older than the configured retention window from one of several DAO types,
 * working forward from the oldest record in 14-day steps. deleteOldRecords gets the oldest stored
 * time from getFirstTimeStamp and then calls deleteRecordsPriorToDate with a cutoff that moves
 * forward until it reaches now minus the retention time. Counter and bad-signal DAOs keep dates as
 * strings, so both helpers convert between those strings and epoch millis, while the other DAOs
 * use millis directly. Progress goes out as analytics events, and exceptions inside the deletion
 * are caught and reported rather than rethrown.
 */
package com.pelmelix.m2sdk.utils

import com.pelmelix.m2sdk.configuration.CompanyConfig
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.BaseDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Delete old records from the database
suspend fun deleteOldRecords(baseDao: BaseDao) {
    // Analytics may be absent, so every push uses a safe call and deletion still runs without it.
    val analyticsEvents: FirebaseAnalyticsEvents? =
        FirebaseAnalyticsEvents.getInstance()

    // Database name used in the analytics event keys
    val name = when (baseDao) {
        is BadSignalsDao -> "BadSignalsDB"
        is CounterDao -> "CounterDB"
        is LocationDao -> "LocationDB"
        is MNSIDao -> "MNSIDB"
        is NDTDao -> "NDTDB"
        is NoSignalMNSIDao -> "NoSignalMNSIDB"
        is WifiDao -> "WifiDB"
        is CrashDao -> "CrashDB"
        else -> "Unknown"
    }

    try {
        // Push event to count deletion attempts
        analyticsEvents?.pushEvent(
            "tag_db_delete",
            name + "_de_delete_total"
        )
        // An empty table or an unknown DAO type returns here with only the total event pushed, so
        // neither the start nor the end event is sent.
        var lastFirstRecordTimestamp: Long = getFirstTimeStamp(baseDao) ?: return

        val now: Long = System.currentTimeMillis()
        // Records dated before this cutoff are past retention, so it is the final cutoff the loop
        // must reach.
        val oldestNeeded: Long = now - CompanyConfig.getInstance().getRecordRetentionTime()
        M2SDKLogger.d(
            "DELETE_OLD_RECORDS",
            "deleteOldRecords " + name + " first " + DateTimeUtils.formatTimestamp(
                lastFirstRecordTimestamp
            ) + " old " + DateTimeUtils.formatTimestamp(oldestNeeded)
        )

        // The oldest record is still inside the retention window, so nothing can be old enough to
        // delete.
        if (lastFirstRecordTimestamp > oldestNeeded) {
            // Push event to indicate there is nothing to delete
            analyticsEvents?.pushEvent(
                "tag_db_delete",
                name + "_de_delete_nothing_to_delete"
            )
            return
        }

        // Push event to indicate deletion start
        analyticsEvents?.pushEvent(
            "tag_db_delete",
            name + "_de_delete_start"
        )

        // Records are deleted in steps of 14 days
        val batch: Long = DateTimeUtils.daysToMillis(14)
        // The first cutoff is the oldest record plus 14 days, capped at the final cutoff. If the
        // oldest record is 60 days old and retention is 30 days, the cutoffs become 46, then 32,
        // then 30 days ago, giving three deletes. If it is 40 days old, the first cutoff is capped
        // at 30 days ago and only one delete runs.
        lastFirstRecordTimestamp =
            kotlin.math.min(lastFirstRecordTimestamp + batch, oldestNeeded)
        M2SDKLogger.d(
            "DELETE_OLD_RECORDS",
            "deleteOldRecords " + name + " \nfirst " + DateTimeUtils.formatTimestamp(lastFirstRecordTimestamp)
        )

        if (lastFirstRecordTimestamp <= oldestNeeded) {
            // Do the first delete
            deleteRecordsPriorToDate(baseDao, lastFirstRecordTimestamp)

            // Capping with min makes the cutoff land exactly on oldestNeeded, which is what ends
            // this loop.
            while (lastFirstRecordTimestamp != oldestNeeded) {
                lastFirstRecordTimestamp =
                    kotlin.math.min(lastFirstRecordTimestamp + batch, oldestNeeded)
                M2SDKLogger.d(
                    "DELETE_OLD_RECORDS",
                    "next " + DateTimeUtils.formatTimestamp(lastFirstRecordTimestamp)
                )
                if (lastFirstRecordTimestamp > oldestNeeded) {
                    break
                }
                // delete prior to next date
                deleteRecordsPriorToDate(baseDao, lastFirstRecordTimestamp)
            }
        }

        M2SDKLogger.d(
            "DELETE_OLD_RECORDS",
            "end " + DateTimeUtils.formatTimestamp(lastFirstRecordTimestamp)
        )
        // Push event to indicate deletion end
        analyticsEvents?.pushEvent(
            "tag_db_delete",
            name + "_de_delete_end"
        )
    } catch (ex: Exception) {
        // Push event to indicate deletion error
        analyticsEvents?.pushEvent(
            "tag_db_delete",
            name + "_de_delete_error"
        )
        // The error is only logged and counted, and the function returns normally, so the caller
        // cannot tell that deletion failed.
        M2SDKLogger.d(
            "DELETE_OLD_RECORDS",
            "Error deleting old records: " + ex.message
        )
    }
}

/**
 * Returns the oldest record's time in epoch millis, or null when the table is empty or the DAO
 * type is not handled. A ParseException from a malformed date string reaches the caller, and
 * deleteOldRecords catches it.
 */
@Throws(ParseException::class)
suspend fun getFirstTimeStamp(baseDao: BaseDao): Long? {
    when (baseDao) {
        is CounterDao -> {
            val intDate = baseDao.getFirstIntRecordDateString()
            val longDate = baseDao.getFirstLongRecordDateString()

            // The two yyyy-MM-dd strings are compared as text, which gives chronological order for
            // this fixed-width format, so the earlier of the int and long tables wins. When only
            // one table has data, its date is used.
            val dateString = if (intDate == null && longDate == null) {
                null
            } else if (intDate == null || (longDate != null && intDate > longDate)) {
                longDate
            } else {
                intDate
            }

            M2SDKLogger.d(
                "DELETE_OLD_RECORDS",
                "getFirstTimeStampFromDao CounterDao " + dateString
            )
            return dateString?.let {
                // SimpleDateFormat parses in the default time zone, so the result is local
                // midnight of that day.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)?.time
            }
        }

        is BadSignalsDao -> {
            M2SDKLogger.d(
                "DELETE_OLD_RECORDS",
                "getFirstTimeStampFromDao BadSignalsDao " + baseDao.getFirstRecordDateString()
            )
            val date = baseDao.getFirstRecordDateString()
            return date?.let {
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it)?.time
            }
        }

        is LocationDao -> return baseDao.getFirstRecordTimeStamp()
        is MNSIDao -> return baseDao.getFirstRecordTimeStamp()
        is NDTDao -> return baseDao.getFirstRecordTimeStamp()
        is NoSignalMNSIDao -> return baseDao.getFirstRecordTimeStamp()
        is WifiDao -> return baseDao.getFirstRecordTimeStamp()
        is CrashDao -> return baseDao.getFirstRecordTimeStamp()
        else -> return null
    }
}

/**
 * Deletes records dated before timeStamp, converted into the format each DAO stores. A DAO type
 * that is not listed falls through and nothing is deleted.
 */
suspend fun deleteRecordsPriorToDate(
    baseDao: BaseDao,
    timeStamp: Long
) {
    when (baseDao) {
        is CounterDao -> {
            // The same UTC date string cuts both the int and the long counter tables, so they are
            // trimmed to the same day.
            val date = DateTimeUtils.formatUtcDate(Date(timeStamp))
            baseDao.deleteIntRecordsPriorToDateString(date)
            baseDao.deleteLongRecordsPriorToDateString(date)
        }

        is BadSignalsDao -> {
            val date = BadSignalsRepository.convertDate(Date(timeStamp))
            baseDao.deleteRecordsPriorToDateString(date)
        }

        is LocationDao -> baseDao.deleteRecordsPriorToDate(timeStamp)
        is MNSIDao -> baseDao.deleteRecordsPriorToDate(timeStamp)
        is NDTDao -> baseDao.deleteRecordsPriorToDate(timeStamp)
        is NoSignalMNSIDao -> baseDao.deleteRecordsPriorToDate(timeStamp)
        is WifiDao -> baseDao.deleteRecordsPriorToDate(timeStamp)
        is CrashDao -> baseDao.deleteRecordsPriorToDate(timeStamp)
    }
}
