/*
 * Opens url as an HTTP connection in W and records its header fields and content length. Redirects
 * are not followed, so d0 hands the Location of any 3xx answer back to the caller. i0 matches the
 * content type and the URL path against fixed playlist lists. b0 takes the response body once, and
 * V closes it and disconnects, after which d0 and b0 return null.
 */
package com.garlano.player.transport

import java.io.InputStream
import java.net.HttpURLConnection

/**
 * HTTP and HTTPS (kind 0 and 1): connects without following redirects, so a redirect's location
 * is handed back; a playlist type or extension marks a possible playlist.
 */
class HttpTransport(kind: Int) : AbsTransport(kind) {
    @JvmField var headers: Map<String, List<String>>? = null
    @JvmField var connection: HttpURLConnection? = null
    /**
     * Stays -1 until W runs, and is also -1 when the server gives no usable Content-Length.
     */
    @JvmField var contentLength: Long = -1
    @JvmField var inputStream: InputStream? = null

    override fun W() {
        val opened = url!!.openConnection() as HttpURLConnection
        opened.instanceFollowRedirects = false
        connection = opened
        opened.connect()
        headers = opened.headerFields
        contentLength = opened.contentLengthLong
    }

    override fun d0(): String? {
        val opened = connection ?: return null
        // A 3xx with a Location header gives that header's text unresolved; a 3xx without one, or
        // any other code, gives null.
        return if (opened.responseCode in 300..399) opened.getHeaderField("Location") else null
    }

    override fun i0(): Boolean {
        // Both strings are lowercased, so a type "Audio/X-MpegURL; charset=utf-8" starts with
        // "audio/x-mpegurl" and matches, and a path ending ".M3U" matches too.
        val type = connection?.contentType?.lowercase() ?: ""
        val path = url?.path?.lowercase() ?: ""
        return PLAYLIST_TYPES.any { type.startsWith(it) } || PLAYLIST_EXTENSIONS.any { path.endsWith(it) }
    }

    override fun b0(): InputStream? {
        if (inputStream == null) {
            inputStream = connection?.inputStream
        }
        return inputStream
    }

    override fun V() {
        inputStream?.close()
        connection?.disconnect()
        inputStream = null
        connection = null
    }

    companion object {
        private val PLAYLIST_TYPES = listOf("audio/x-mpegurl", "audio/mpegurl", "application/vnd.apple.mpegurl",
            "audio/x-scpls", "application/pls+xml", "video/x-ms-asf", "audio/x-ms-wax")
        private val PLAYLIST_EXTENSIONS = listOf(".m3u", ".m3u8", ".pls", ".asx", ".wax")
    }
}
