/*
 * Answers WebView resource requests for one fixed host and path prefix by streaming files from a
 * local directory. handle() filters by scheme, host and prefix, accepts only a plain file name,
 * picks a MIME type from the file extension, then branches on the parsed Range header. The three
 * branches return a full 200 body, a 206 slice that starts at the requested offset, or an empty
 * 416. openStream and notFound are the shared fallbacks, and the companion holds the logger and
 * the extension map.
 */
package io.cloudx.sdk.internal.renderer.vast

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Serves cached VAST video files from [directory] for WebView requests to
 * `https://appassets.androidplatform.net/cloudx-vast/<name>`. Only plain file names are
 * resolved, so no request reaches outside the cache. Serves `Range` requests with 206 +
 * `Accept-Ranges`.
 */
class VastMediaRequestHandler(private val directory: File) {

    /** Returns null for requests this handler does not own. */
    fun handle(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        // Both checks must pass; any other scheme or host returns null rather than 404, so the
        // request is left to the caller.
        if (url.scheme != "https" || url.host != "appassets.androidplatform.net") return null
        val path = url.path
        if (path == null || !path.startsWith("/cloudx-vast/")) return null
        // For example, "/cloudx-vast/ad.mp4" yields "ad.mp4".
        val name = path.substringAfter("/cloudx-vast/")
        // Only plain file names — no sub-paths, no relative segments, so the request can
        // never resolve outside the cache directory.
        if (name.isBlank() || name.contains('/') || name.contains("..")) return notFound()
        val file = File(directory, name)
        // Missing names and directories both fail isFile and get a 404.
        if (!file.isFile) return notFound()
        val totalLength = file.length()
        // The extension is lowercased, so "clip.MP4" maps to video/mp4, while "clip.mov" falls
        // back to DEFAULT_MIME.
        val mime = MIME_BY_EXTENSION[file.extension.lowercase()] ?: DEFAULT_MIME
        // Header keys are matched ignoring case; a missing header map or Range entry passes null
        // to parseByteRange.
        val rangeHeader = request.requestHeaders?.entries
            ?.firstOrNull { it.key.equals("Range", ignoreCase = true) }?.value
        return when (val rge = parseByteRange(rangeHeader, totalLength)) {
            is ByteRange.NotRanged -> {
                val stream = openStream(file) ?: return notFound()
                WebResourceResponse(
                    mime,
                    null,
                    200,
                    "OK",
                    mapOf(
                        "Accept-Ranges" to "bytes",
                        "Content-Length" to totalLength.toString(),
                        "Cache-Control" to "no-store",
                    ),
                    stream,
                )
            }
            is ByteRange.Slice -> {
                val stream = openStream(file) ?: return notFound()
                // Seeking the channel makes the stream's first byte the slice's first byte.
                stream.channel.position(rge.first.toLong())
                // Bounds are inclusive, so bytes 0-99 of a 1000-byte file give length 100 and
                // "bytes 0-99/1000".
                val sliceLength = rge.last - rge.first + 1L
                logger.d("206 bytes ${rge.first}-${rge.last}/$totalLength for $name")
                WebResourceResponse(
                    mime,
                    null,
                    206,
                    "Partial Content",
                    mapOf(
                        "Accept-Ranges" to "bytes",
                        "Content-Length" to sliceLength.toString(),
                        "Content-Range" to "bytes ${rge.first}-${rge.last}/$totalLength",
                        "Cache-Control" to "no-store",
                    ),
                    stream,
                )
            }
            is ByteRange.Unsatisfiable -> WebResourceResponse(
                mime,
                null,
                416,
                "Range Not Satisfiable",
                mapOf("Content-Range" to "bytes */$totalLength", "Cache-Control" to "no-store"),
                ByteArrayInputStream(ByteArray(0)),
            )
        }
    }

    /** Opens the file for streaming, or null when it became unreadable since `isFile`. */
    internal fun openStream(file: File): FileInputStream? = try {
        FileInputStream(file)
    } catch (e: IOException) {
        // A failed open is logged and turned into null, which handle() answers with a 404.
        logger.w("Media file unreadable after existence check: ${e.message}")
        null
    }

    private fun notFound(): WebResourceResponse = WebResourceResponse(
        "application/octet-stream",
        null,
        404,
        "Not Found",
        emptyMap(),
        ByteArrayInputStream(ByteArray(0)),
    )

    companion object {
        const val DEFAULT_MIME = "application/octet-stream"
        private val logger: CloudXLogger = CXLogger.forComponent("VastMediaRequestHandler")
        // Keys are lowercase to match the lowercased extension lookup in handle().
        val MIME_BY_EXTENSION = mapOf(
            "mp4" to "video/mp4",
            "webm" to "video/webm",
            "3gp" to "video/3gpp",
        )
    }
}
