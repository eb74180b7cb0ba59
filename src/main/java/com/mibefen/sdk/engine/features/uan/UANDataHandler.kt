/*
 * Keeps a running count per five-field key for UAN records in the local database table
 * "uan_table". createOrUpdateUAN reads the newest stored count for the key, adds one and inserts a
 * row with that count. A mutex serializes this read-then-write. fetchAllUANEvents returns the rows
 * whose ts is not "0", sorted by ascending ts. removeUANEvents takes the first and last timestamps
 * of the list it is given, so it relies on that same ascending order.
 */
package com.mibefen.sdk.engine.features.uan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sdk.core.ads.DataConvertor
import sdk.core.ads.DbQuery
import p.haeg.ads.LocalPrefs

internal object UANDataHandler {

    private val dataConvertorUAN by lazy {  DataConvertor() }
    private val uanUpdateMutex = Mutex()
    /**
     * Column order here must match the value order built by primaryKeySelectionArgs.
     */
    private val compositePrimaryKey = arrayOf(
        "fr",
        "desc",
        "p_a_f",
        "an_ver",
        "an"
    )


    private fun getExistingQuantity(uanData: UANData): Int {
        val query = DbQuery(
            "uan_table",
            compositePrimaryKey,
            primaryKeySelectionArgs(uanData),
            DbQuery.Operator.EQUAL,
            DbQuery.Order.DESCENDING,
            "ts",
            1
        )

        // Reads only the newest matching row by ts. With no row, the count starts at 0, so the
        // first event is stored with quantity 1; a stored 3 becomes 4.
        return LocalPrefs.database().query(query, dataConvertorUAN)?.quantity ?: 0
    }

    /**
     * A null failureReason becomes an empty value, so the first key slot is still filled.
     */
    private fun primaryKeySelectionArgs(uanData: UANData) = arrayOf(
        uanData.failureReason?.toString() ?: "",
        uanData.description,
        uanData.presentationAdFormat.toString(),
        uanData.adNetworkVersion,
        uanData.adNetwork.toString()
    )


    suspend fun createOrUpdateUAN(uan: UANData) {
        // The lock keeps two concurrent calls from reading the same count and storing duplicate
        // increments.
        withContext(Dispatchers.IO) { uanUpdateMutex.withLock {
            getExistingQuantity(uan).let {
                uan.copy(quantity = it + 1)
            }.let {
                DbQuery(
                    "uan_table",
                    compositePrimaryKey,
                    primaryKeySelectionArgs(it),
                    dataConvertorUAN.convert(it)
                )
            }.let {
                LocalPrefs.database().insert(it)
            }
        } }
    }

    suspend fun fetchAllUANEvents(): List<UANData> = withContext(Dispatchers.IO) {
        LocalPrefs.database()
            .queryAll(
                DbQuery(
                    "uan_table", // Table name
                    selection = arrayOf("ts"),
                    selectionArgs = arrayOf("0"),
                    operator = DbQuery.Operator.NOT_EQUAL,
                    order = DbQuery.Order.ASCENDING,
                    orderBy = "ts"
                ),
                dataConvertorUAN
            )
    }

    suspend fun removeUANEvents(events: List<UANData>) = withContext(Dispatchers.IO) {
        // An empty list deletes nothing.
        if (events.isNotEmpty()) {
            val startTimestamp = events.first().timestamp.toString() // Start timestamp
            val endTimestamp = events.last().timestamp.toString() // End timestamp
            DbQuery(
                "uan_table",
                selection = arrayOf(
                    "ts",
                    "ts"
                ),
                selectionArgs = arrayOf(startTimestamp, endTimestamp)
            ).let {
                LocalPrefs.database().delete(it)
            }
        }
    }
}
