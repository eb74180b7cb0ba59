/*
 * Persists small string and boolean values as one file per key under the app's no-backup
 * directory. Values are stored as plain text and read back on each call, with no in-memory cache.
 * Reads on a missing key return a default or null, and writes create the directory first.
 */
package io.cloudx.sdk.internal.state

import android.content.Context
import io.cloudx.sdk.internal.util.ContextSingleton
import java.io.File

class DeviceIdStore(private val dir: File) {

    companion object {
        private val singleton = ContextSingleton { context ->
            DeviceIdStore(File(context.applicationContext.noBackupFilesDir, "cloudx_device_ids"))
        }
        fun instance(context: Context) = singleton.get(context)
    }

    private fun ensureDir() {
        // The mkdirs result is ignored, so a failure only shows up as an exception from the
        // following write.
        if (!dir.exists()) dir.mkdirs()
    }

    /**
     * The key is used directly as the file name, so it must be a valid single path segment.
     */
    private fun file(key: String) = File(dir, key)

    fun contains(key: String): Boolean = file(key).exists()

    fun getBoolean(key: String, default: Boolean): Boolean {
        val f = file(key)
        if (!f.exists()) return default
        val txt = f.readText()
        // Strict parsing accepts only exactly "true" or "false". Any other content, such as
        // "True", returns the default.
        return txt.toBooleanStrictOrNull() ?: default
    }

    fun getString(key: String): String? {
        val f = file(key)
        if (!f.exists()) return null
        // Empty text maps back to null, mirroring putString, so a stored null round-trips as null.
        return f.readText().ifEmpty { null }
    }

    fun putBoolean(key: String, value: Boolean) {
        ensureDir()
        file(key).writeText(value.toString())
    }

    fun putString(key: String, value: String?) {
        ensureDir()
        // A null value still creates an empty file, so contains returns true for it while
        // getString returns null.
        file(key).writeText(value ?: "")
    }
}
