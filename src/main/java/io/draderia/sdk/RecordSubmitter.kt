/*
 * Uploads locally stored analytics records in batches of 500 and trims records that are older than
 * a configured retention window. drainRecords pages through the store and hands each batch to
 * submitBatch. If a batch throws, classifyError turns the exception into a Retry or Done outcome.
 * pruneExpired works on its own, using a cutoff taken from TrueTime.
 */
package io.draderia.sdk

import android.content.Context
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class RecordSubmitter(context: Context) {

    private val database: DataSource by lazy { AnalyticsDatabaseHolder.getDatabase(context).dao() }

    /**
     * The configured value is clamped to between 1 and 5 days, so a pruneAfter of 0 gives 1 and a
     * pruneAfter of 10 gives 5.
     */
    private fun getRetentionDays(): Long = getConfiguredRetentionDays().coerceIn(1, 5)

    /**
     * With no cached config, or with a null pruneAfter, the value falls back to 1 day.
     */
    private fun getConfiguredRetentionDays(): Long =
        ConfigManager.getCachedConfig()
            ?.pruneAfter?.toLong() ?: 1L

    /**
     * With 5 retention days, the cutoff is 432,000,000 ms before the trusted time.
     */
    private fun getCutoffTime(): Long =
        TrueTime.trustedTimeMillis() - TimeUnit.DAYS.toMillis(getRetentionDays())

    /**
     * Batches are processed one after another. The first batch that throws ends the drain, and
     * later batches are not attempted in this call.
     */
    suspend fun drainRecords(): FetchOutcome {
        var batchIndex = 0
        var lastId = 0L
        while (true) {
            val batch = database.loadByTimeAndLimit(lastId, BATCH_SIZE)
            if (batch.isEmpty()) break
            // The next query receives the id of the last record in this batch, which acts as the
            // paging cursor.
            lastId = batch.last().id
            batchIndex++

            try {
                submitBatch(batch, batchIndex)
            } catch (e: Throwable) {
                return classifyError(e)
            }
        }
        return FetchOutcome.Done
    }

    private suspend fun submitBatch(records: List<DataEntryEntity>, batchIndex: Int) {
        // Delete corrupt records (null data)
        val corruptIds = records.filter { it.data == null }.map { it.id }
        // Records whose data is null are passed by id to insertAll and are never uploaded.
        if (corruptIds.isNotEmpty()) {
            database.insertAll(corruptIds)
            DraderiaLog.d("RecordSubmitter: removed ${corruptIds.size} corrupt records")
        }

        val validPairs = records.mapNotNull { entity ->
            entity.data?.let { entity.id to it }
        }
        // If every record in the batch has null data, no request is sent.
        if (validPairs.isEmpty()) return

        DraderiaLog.d { "RecordSubmitter: submitting batch $batchIndex (${validPairs.size} records)" }

        val ids = validPairs.map { it.first }
        val dataRecords = validPairs.map { it.second }

        // A 429, a 5xx or an IOException propagates, so these ids skip insertAll and drainRecords
        // returns Retry. Any other error passes the ids to insertAll and lets the drain continue.
        val response = try {
            ApiServiceProvider.getApiService().uploadRecords(J1(dataRecords))
        } catch (e: Throwable) {
            // Rate limit: rethrow to the caller
            if (e is HttpException && e.code() == 429) {
                throw e
            }

            // Transport and server failures: rethrow to the caller
            if (e is IOException || (e is HttpException && e.code() in 500..599)) {
                throw e
            }

            // Any other error: discard the records
            DraderiaLog.e("RecordSubmitter: discarding ${ids.size} records due to error", e)
            database.insertAll(ids)
            return
        }
        // This runs for every received response, including ones where isSuccess is false.
        database.insertAll(ids)

        if (response.isSuccess) {
            DraderiaLog.d("RecordSubmitter: batch $batchIndex submitted (${validPairs.size} records)")
        } else {
            DraderiaLog.w("RecordSubmitter: server returned error: ${response.error?.message}")
        }
    }

    /**
     * Deletes records older than the retention cutoff and returns how many were removed.
     */
    suspend fun pruneExpired(): Int {
        val deletedCount = database.deleteOlderThan(getCutoffTime())
        if (deletedCount > 0) {
            DraderiaLog.d("RecordSubmitter: pruned $deletedCount expired records")
        }
        return deletedCount
    }

    /**
     * The Done branches are reached by 4xx codes other than 429 and by any other throwable that
     * escapes submitBatch.
     */
    private fun classifyError(e: Throwable): FetchOutcome =
        when (e) {
            is IOException -> {
                DraderiaLog.w("RecordSubmitter: submission failed, will retry", e)
                FetchOutcome.Retry
            }
            is HttpException -> {
                if (e.code() == 429 || e.code() in 500..599) {
                    DraderiaLog.w("RecordSubmitter: submission failed, will retry", e)
                    FetchOutcome.Retry
                } else {
                    DraderiaLog.e("RecordSubmitter: unexpected error", e)
                    FetchOutcome.Done
                }
            }
            else -> {
                DraderiaLog.e("RecordSubmitter: unexpected error", e)
                FetchOutcome.Done
            }
        }

    companion object {
        private const val BATCH_SIZE = 500
    }
}
