package io.cloudx.sdk.internal.store

import io.cloudx.sdk.internal.CXLogger
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Thread-safe file-backed queue of generic events, stored one event per line.
 * Each line is serialized using the provided [serialize] function.
 * An append is skipped when its line would take the file past [maxFileSizeBytes].
 */
class CXPendingEventStore<T>(
    private val file: File,
    private val serialize: (T) -> String,
    private val deserialize: (String) -> T,
    private val maxFileSizeBytes: Long = 5L * 1024 * 1024, // 5 MB
) {
    private val mutex = Mutex()
    private val logger = CXLogger.forComponent("CXPendingEventStore")

    suspend fun append(event: T) {
        mutex.withLock {
            try {
                file.parentFile?.mkdirs()
                // A line is appended only if the file stays within maxFileSizeBytes.
                val line = serialize(event) + "\n"
                val currentSize = if (file.exists()) file.length() else 0L
                if (currentSize + line.toByteArray().size > maxFileSizeBytes) {
                    logger.w("Pending store ${file.name} at capacity ($maxFileSizeBytes bytes), dropping event")
                    // This returns from append itself, and withLock still releases the mutex.
                    return
                }
                file.appendText(line)
            } catch (e: Exception) {
                logger.e("Failed to append event to ${file.name}: ${e.message}")
            }
        }
    }

    suspend fun readAllAndClear(): List<T> {
        return mutex.withLock {
            if (!file.exists()) return emptyList()

            // Reject oversized files rather than parse them.
            if (file.length() > maxFileSizeBytes) {
                logger.w("Pending store file ${file.name} exceeds $maxFileSizeBytes bytes (${file.length()}), clearing without retry")
                // This check uses > rather than >=, so a file at exactly the cap is still parsed.
                // All events in a larger file are lost.
                file.delete()
                return emptyList()
            }

            val lines = try {
                file.readLines()
            } catch (e: Exception) {
                // Read failure — the file is kept.
                logger.e("Failed to read ${file.name}: ${e.message}")
                // Because the file is kept, these events are read again on the next call.
                return emptyList()
            }

            // Corrupt lines are dropped here and lost for good once the file is deleted below.
            val results = lines.filter { it.isNotBlank() }.mapNotNull { line ->
                try {
                    deserialize(line)
                } catch (e: Exception) {
                    logger.w("Skipping corrupt line in ${file.name}: ${e.message}")
                    null
                }
            }

            // Delete after parsing all valid lines. If the file cannot be deleted,
            // return empty to prevent duplicate delivery on the next call.
            if (!file.delete()) {
                logger.e("Failed to delete ${file.name}, skipping to prevent duplicate delivery")
                return emptyList()
            }

            results
        }
    }
}
