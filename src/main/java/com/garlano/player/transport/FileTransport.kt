/*
 * Reads a local file named by url. W only takes url's path as the file, b0 opens it once and
 * reuses that stream until V closes it, and i0 judges a playlist by the file name's extension.
 */
package com.garlano.player.transport

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** A local file (kind 6): its stream; a playlist file by its extension. */
class FileTransport(kind: Int, marker: Boolean) : AbsTransport(kind) {
    @JvmField var file: File? = null
    private var stream: InputStream? = null

    override fun W() {
        // Nothing is opened here, so a missing file shows only when b0 throws
        // FileNotFoundException.
        file = File(url!!.path)
    }

    override fun i0(): Boolean {
        val name = file?.name?.lowercase() ?: return false
        return name.endsWith(".m3u") || name.endsWith(".m3u8") || name.endsWith(".pls")
    }

    override fun b0(): InputStream? {
        val target = file ?: return null
        if (stream == null) {
            stream = FileInputStream(target)
        }
        return stream
    }

    override fun V() {
        stream?.close()
        stream = null
    }
}
