package io.cloudx.sdk.internal.renderer.vast.media

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * On-disk cache of downloaded VAST media files.
 *
 * Each file is stored at `cloudx_vast/<sha256(url)>.<ext>` and reused on a cache hit. Before each
 * download the directory is evicted oldest-modified first until the new file fits under
 * [maxDirectoryBytes]; [sweepOrphans] removes stale partial files and old cached files.
 */
internal class VastMediaCache(
    private val cacheRoot: File,
    private val maxDirectoryBytes: Long = MAX_CACHE_DIR_BYTES,
) {

    /**
     * Returns the cache file for a media URL, creating the directory if needed. The caller decides
     * whether the file already exists — a cache hit skips the download and a cache miss streams
     * into it.
     */
    fun fileFor(mediaUrl: String, extension: String): File {
        cacheRoot.mkdirs()
        return File(cacheRoot, "${sha256(mediaUrl)}.$extension")
    }

    /**
     * Returns a uniquely-named `.part` sibling of [finalFile] for streaming a download into.
     * The counter keeps two concurrent downloads of the same URL from writing into the same
     * partial file.
     */
    fun partFileFor(finalFile: File): File =
        File(finalFile.parentFile, "${finalFile.name}.${partCounter.incrementAndGet()}$PART_SUFFIX")

    /**
     * Makes room for a new file of [expectedBytes]: the oldest-modified files are evicted until
     * the total fits under [maxDirectoryBytes].
     *
     * Returns false when [expectedBytes] alone exceeds the ceiling or when eviction could not free
     * enough space.
     */
    fun ensureCapacity(expectedBytes: Long): Boolean {
        // A file larger than the ceiling could never fit, even in an empty directory, so nothing
        // is evicted for it.
        if (expectedBytes > maxDirectoryBytes) return false
        // listFiles() is null when the directory is missing or unreadable, and then there is
        // nothing to evict. Oldest-modified files come first.
        val files = cacheRoot.listFiles()?.sortedBy { it.lastModified() } ?: return true
        var total = files.sumOf { it.length() }
        for (file in files) {
            // Stop as soon as the new file fits. With a 200 MiB ceiling, 180 MiB cached and 50 MiB
            // expected, files are removed until at most 150 MiB remain.
            if (total + expectedBytes <= maxDirectoryBytes) break
            val size = file.length()
            // Size is read before deleting, since length() reports 0 afterwards. A file that
            // cannot be deleted stays in the total.
            if (file.delete()) total -= size
        }
        return total + expectedBytes <= maxDirectoryBytes
    }

    /**
     * Deletes `.part` files not modified within [PART_ORPHAN_TTL] and any other cached file not
     * modified within [ORPHAN_TTL]. Best-effort: a [SecurityException] is ignored.
     */
    fun sweepOrphans(nowEpochMs: Long = System.currentTimeMillis()) {
        try {
            cacheRoot.listFiles()?.forEach { file ->
                val age = nowEpochMs - file.lastModified()
                val isPart = file.name.endsWith(PART_SUFFIX)
                // A lastModified() in the future gives a negative age, so such files are kept.
                if ((isPart && age > PART_ORPHAN_TTL.inWholeMilliseconds) ||
                    (!isPart && age > ORPHAN_TTL.inWholeMilliseconds)
                ) {
                    file.delete()
                }
            }
        } catch (_: SecurityException) {
            // Cannot list the directory — sweep is best-effort.
        }
    }

    /** Deletes a cached file, falling back to delete-on-exit when it still exists. Ignores missing files. */
    fun delete(file: File) {
        if (!file.delete() && file.exists()) file.deleteOnExit()
    }

    companion object {
        const val CACHE_DIR_NAME = "cloudx_vast"

        /** Suffix of a download still being streamed. */
        internal const val PART_SUFFIX = ".part"

        /**
         * Shared across every [VastMediaCache] instance so concurrent downloads of the same URL
         * never get the same `.part` name.
         */
        private val partCounter = AtomicLong()

        /** A partial file not written in this long is treated as left behind by an aborted download. */
        val PART_ORPHAN_TTL = 60.seconds

        /** Completed files not modified in this long are swept. */
        val ORPHAN_TTL = 6.hours

        /** Default ceiling on the cache directory size. */
        const val MAX_CACHE_DIR_BYTES = 200L * 1024 * 1024 // 200 MiB

        fun forContext(context: Context): VastMediaCache =
            VastMediaCache(File(context.cacheDir, CACHE_DIR_NAME))
    }

    private fun sha256(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
        // Two lowercase hex digits per byte give a fixed 64-character name, and the same URL
        // always maps to the same file.
        return digest.joinToString("") { byte -> "%02x".format(byte) }
    }
}
