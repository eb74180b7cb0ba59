/*
 * Provides a per-install identifier stored in a file under noBackupFilesDir. The lazy installId
 * reads the file once per instance and keeps the value. If the file is missing or holds only
 * whitespace, a new random UUID is written and returned.
 */
package io.cloudx.sdk.internal.state

import android.content.Context
import io.cloudx.sdk.internal.util.ContextSingleton
import io.cloudx.sdk.internal.util.randomUUID
import java.io.File

internal class InstallIdProvider(private val context: Context) {
    companion object {
        private val singleton = ContextSingleton(::InstallIdProvider)
        fun instance(context: Context) = singleton.get(context)

        // Reads the stored install id, generating and saving a new one when the file is missing or blank
        @JvmStatic
        fun readInstallId(provider: InstallIdProvider): String {
            val file = File(provider.context.noBackupFilesDir, INSTALL_ID_FILENAME)
            return if (file.exists()) {
                // Whitespace-only content counts as missing, so it is replaced by a fresh id
                // instead of being returned.
                file.readText().ifBlank { null } ?: provider.generateAndSave(file)
            } else {
                provider.generateAndSave(file)
            }
        }
    }

    /**
     * Lazy, so the file is touched only on first access and the result is cached afterwards.
     */
    val installId: String by lazy { readInstallId(this) }

    private fun generateAndSave(file: File): String {
        val id = randomUUID()
        // writeText overwrites any blank content left in the file.
        file.writeText(id)
        return id
    }
}
