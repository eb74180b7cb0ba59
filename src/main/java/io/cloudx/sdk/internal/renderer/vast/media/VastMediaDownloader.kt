package io.cloudx.sdk.internal.renderer.vast.media

import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.vast.VastMediaFile
import io.cloudx.sdk.internal.renderer.vast.vastFailure
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads VAST media files into [VastMediaCache]: MIME check, HTTPS check, cache hit, streamed
 * fetch, and size cap.
 *
 * Failures carry VAST error codes: 401 (media file not found / download failed), 402 (media
 * download timed out), 403 (no supported media file).
 */
internal class VastMediaDownloader(
    private val cache: VastMediaCache,
    client: OkHttpClient,
    downloadTimeout: Duration = DOWNLOAD_TIMEOUT,
    private val maxMediaBytes: Long = MAX_MEDIA_FILE_BYTES,
) {

    /**
     * callTimeout bounds the whole call, including reading the body, so a slow stream still fails
     * within downloadTimeout.
     */
    private val httpClient: OkHttpClient =
        client.newBuilder().callTimeout(downloadTimeout.inWholeMilliseconds, TimeUnit.MILLISECONDS).build()

    /**
     * Returns the local file for [mediaFile], downloading it over HTTPS only on a cache miss. The
     * file extension is derived from the VAST MIME type.
     */
    suspend fun download(mediaFile: VastMediaFile): CXResult<File> {
        // Both checks run before any disk or network work. An unsupported MIME type is reported
        // even for a non-HTTPS URL.
        val extension = EXTENSION_BY_MIME[mediaFile.mimeType]
            ?: return vastFailure(403, "Unsupported media MIME type: ${mediaFile.mimeType}")
        if (!mediaFile.url.startsWith("https://", ignoreCase = true)) {
            return vastFailure(403, "Media URL must be HTTPS: ${mediaFile.url}")
        }
        return withIOContext {
            val cacheFile = cache.fileFor(mediaFile.url, extension)
            // An empty file is treated as a miss and downloaded again over it.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
                logger.d("Media cache hit: ${cacheFile.name}")
                return@withIOContext cacheFile.toSuccess()
            }
            // InterruptedIOException is a subclass of IOException, so its catch must come first or
            // timeouts would be reported as 401.
            try {
                fetchToFile(mediaFile.url, cacheFile)
            } catch (e: CancellationException) {
                // Always rethrow cancellation — the enclosing coroutine must unwind for structured
                // concurrency to work.
                throw e
            } catch (e: InterruptedIOException) {
                // OkHttp's callTimeout surfaces here when the call timeout elapses mid-download.
                vastFailure(402, "Media download timed out: ${mediaFile.url}", e)
            } catch (e: IOException) {
                vastFailure(401, "Media download failed: ${e.message}", e)
            }
        }
    }

    /** Streams this input into [part]; returns false as soon as more than [maxMediaBytes] were read. */
    private fun InputStream.copyCappedTo(part: File): Boolean {
        FileOutputStream(part).use { stream ->
            val buffer = ByteArray(COPY_BUFFER_BYTES)
            var total = 0L
            while (true) {
                val read = read(buffer)
                if (read == -1) break
                total += read
                // The cap is checked before writing, so the part file never holds more than
                // maxMediaBytes. Returning here still closes the stream.
                if (total > maxMediaBytes) return false
                stream.write(buffer, 0, read)
            }
        }
        return true
    }

    private fun fetchToFile(url: String, cacheFile: File): CXResult<File> {
        val httpUrl = url.toHttpUrlOrNull()
            ?: return vastFailure(401, "Media URL is malformed: $url")
        val request = Request.Builder().url(httpUrl).get().build()
        return httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                return vastFailure(
                    401,
                    "Media download returned HTTP ${response.code}.",
                )
            }
            val body = response.body
                ?: return vastFailure(401, "Media download returned an empty body.")

            // contentLength() is -1 when the server sends no length. Such bodies pass here and are
            // capped while streaming.
            if (body.contentLength() > maxMediaBytes) {
                return vastFailure(
                    403,
                    "Media file declares ${body.contentLength()} bytes, exceeding the $maxMediaBytes cap.",
                )
            }

            // Room is reserved for the full cap rather than the declared length, which may be
            // unknown.
            if (!cache.ensureCapacity(maxMediaBytes)) {
                return vastFailure(
                    403,
                    "Media cache cannot make room for the download.",
                )
            }

            // Stream directly to disk under the byte cap into a `.part` file next to the cacheFile,
            // so the final file only ever appears complete. The `.part` file is removed on any
            // failure.
            val partFile = cache.partFileFor(cacheFile)
            var promoted = false
            try {
                // Every return inside this try still passes through finally, which removes the
                // part file.
                if (!body.byteStream().copyCappedTo(partFile)) {
                    return vastFailure(
                        403,
                        "Media file exceeds the $maxMediaBytes byte cap.",
                    )
                }
                // Promote the completed download by rename; if that fails, clear the target and
                // retry once.
                if (!partFile.renameTo(cacheFile)) {
                    // renameTo() can fail when the target already exists, for example when a
                    // concurrent download of the same URL finished first.
                    cache.delete(cacheFile)
                    if (!partFile.renameTo(cacheFile)) {
                        return vastFailure(
                            401,
                            "Could not move completed download into place.",
                        )
                    }
                }
                // Set only after the rename succeeded, so finally deletes nothing that became the
                // cache file.
                promoted = true
            } finally {
                if (!promoted) cache.delete(partFile)
            }
            logger.d("Media downloaded: ${cacheFile.name} (${cacheFile.length()} bytes)")
            return cacheFile.toSuccess()
        }
    }

    companion object {
        /** Default cap on a single media file. */
        const val MAX_MEDIA_FILE_BYTES = 50L * 1024 * 1024 // 50 MiB

        /** Stream copy slice size — the largest heap buffer this class holds during a download. */
        private const val COPY_BUFFER_BYTES = 64 * 1024

        val DOWNLOAD_TIMEOUT = 30.seconds

        private val logger = CXLogger.forComponent("VastMediaDownloader")

        /** Loud (video) MIME types and their cache-file extensions. */
        val EXTENSION_BY_MIME = mapOf(
            "video/mp4" to "mp4",
            "video/webm" to "webm",
            "video/3gpp" to "3gp",
        )
    }
}
