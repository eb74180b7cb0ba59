/*
 * Uploads locally stored measurements in encrypted batches, with a wait between uploads that
 * depends on the connection type. uploadPendingMeasurements reads the true time, the remote config
 * and the current connectivity, and decides whether enough time has passed since the stored last
 * upload. It then deletes rows older than the retention period and loops: read a batch, join it
 * into one text payload, encrypt it with a fixed key, send it and delete the sent rows by id. The
 * last upload time is saved only after a run with no failures that sent at least one batch.
 */
package sdk.network

import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.security.PayloadEncryptor
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

class MeasurementUploader(
    private val db: CrowdDatabaseHelper,
    private val api: HiveApi,
    private val trueTime: TrueTimeClock,
    private val connectivityCollector: ConnectivityCollector,
    private val prefs: RepositoryHolder
) {
    /**
     * Returns true when every step succeeded, including when nothing was pending. Returns false
     * when the gate refuses and force is false, or at the first read, encryption, upload or delete
     * failure.
     */
    suspend fun uploadPendingMeasurements(force: Boolean): Boolean {
        val now = trueTime.fetchTrueTime()
        val config = RemoteConfig.getConfig()
        val wifiInterval = config?.uploadIntervalMinutesWifi
        val mobileInterval = config?.uploadIntervalMinutesMobile
        val connectivityInfo = try {
            connectivityCollector.currentConnectivityInfo
        } catch (_: Exception) {
            ConnectivityInfo(type = ConnectivityType.NONE)
        }
        val type = connectivityInfo.type
        val currentTime = now.timestamp
        // For example, a mobile interval of 15 becomes 900,000 ms, so an upload stored at 10:00
        // lets the next one through at 10:15 or later. A missing or non-positive interval opens
        // the gate at once, and a missing stored time counts as 0.
        val allowed = when (type) {
            ConnectivityType.WIFI, ConnectivityType.MOBILE -> {
                val interval = if (type == ConnectivityType.MOBILE) mobileInterval else wifiInterval
                val safeInterval = interval ?: 0
                // 0 = Immediate, so always allowed
                if (safeInterval <= 0) {
                    true
                } else {
                    val lastUpload = q.getLongPreference(prefs.repository, "last_upload_time", 0L)
                    (currentTime - lastUpload) >= safeInterval * 60_000L
                }
            }
            // A failed connectivity lookup also lands here as NONE and is allowed; link types not
            // listed fall to the else branch and are blocked unless force is true.
            ConnectivityType.NONE -> {
                true
            }
            else -> false
        }

        if (!force && !allowed) {
            val lastUploadTime = q.getLongPreference(prefs.repository, "last_upload_time", 0L)
            if (lastUploadTime > 0) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(lastUploadTime))
            }
            if (currentTime > 0) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(currentTime))
            }

            connectivityInfo.type.toString()
            return false
        }

        // If either check on the key literal holds, the method returns false before any cleanup or
        // upload.
        if ("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAESnIXuKvqripJSgRV7367FHQiGppvZLMvKqL16wldyUdfrO2NaX4D6R1tlaF9HOxjwG9uTvy/JO43msjZIYIV7Q==".isBlank() ||
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAESnIXuKvqripJSgRV7367FHQiGppvZLMvKqL16wldyUdfrO2NaX4D6R1tlaF9HOxjwG9uTvy/JO43msjZIYIV7Q==" == "PLACEHOLDER_HIVE_EC_PUBLIC_KEY_BASE64_PEM"
        ) {
            return false
        }

        // Data retention cleanup
        val retentionDays = config?.maxDataRetentionPeriodDays
        // Deletes rows stamped before now minus the retention period; 30 days puts the cutoff
        // 2,592,000,000 ms back. Delete errors are ignored so the upload still runs.
        if (retentionDays != null && retentionDays > 0) {
            val retentionMs = retentionDays * 24 * 60 * 60 * 1000L
            val cutoffTime = now.timestamp - retentionMs
            val writable = db.writableDatabase
            try {
                val deleteArgs = arrayOf(cutoffTime.toString())
                writable.delete("measurement", "timestamp < ?", deleteArgs)
            } catch (_: Exception) {}
        }

        var success = true
        var uploadedBatches = 0

        // Each pass handles one batch. Deleting the sent rows makes the next read return the rest,
        // and an empty read ends the loop. Any failure stops the loop and leaves unsent rows for a
        // later call.
        while (true) {
            val measurements = try {
                db.readMeasurements()
            } catch (e: Exception) {
                e.message
                success = false
                break
            }
            if (measurements.isEmpty()) break

            val payloadStr = measurements.joinToString("\n", transform = kotlin.sequences.n(20) as (CrowdDatabaseHelper.StoredMeasurement) -> CharSequence)

            val ids = measurements.mapNotNull { it.id }

            val encryptedPayload = try {
                PayloadEncryptor.preparePayload(
                    payloadStr,
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAESnIXuKvqripJSgRV7367FHQiGppvZLMvKqL16wldyUdfrO2NaX4D6R1tlaF9HOxjwG9uTvy/JO43msjZIYIV7Q=="
                )
            } catch (e: Exception) {
                e.message
                success = false
                break
            }

            val uploadError = api.uploadEncryptedChunk(encryptedPayload).exceptionOrNull()
            if (uploadError != null) {
                uploadError.message
                success = false
                break
            }

            try {
                db.deleteMeasurements(ids)
                uploadedBatches++
            } catch (e: Exception) {
                e.message
                success = false
                break
            }
        }
        if (success && uploadedBatches > 0) {
            q.putLongPreference(prefs.repository, "last_upload_time", now.timestamp)
        }
        return success
    }
}
