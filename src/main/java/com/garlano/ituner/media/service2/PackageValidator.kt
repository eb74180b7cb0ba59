package com.garlano.ituner.media.service2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * Decides which packages may browse the media service. The service checks a caller against
 * [certificateWhitelist] and [platformSignature] and keeps the answer per package in
 * [callerChecked]. No whitelist ships with the app, so the known callers are this app, the system,
 * platform-signed packages and holders of the media-control permissions.
 */
class PackageValidator(context: Context) {

    val packageManager: PackageManager = context.packageManager

    val certificateWhitelist: Map<String, KnownCallerInfo> = emptyMap()

    val callerChecked: MutableMap<String, CallerCheckedInfo> = mutableMapOf()

    val platformSignature: String? = systemSignature()

    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    private fun systemSignature(): String? {
        val signatures = runCatching {
            packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES).signatures
        }.getOrNull()
        return if (signatures == null || signatures.size != 1) null else hashSignature(signatures[0].toByteArray())
    }

    companion object {
        /** The answer for a package not checked yet: its uid matches no caller. */
        @JvmField
        val UNCHECKED_CALLER = CallerCheckedInfo(-1, false)

        /** SHA-256 of a signing certificate, as colon-separated upper-case hex bytes. */
        @JvmStatic
        fun hashSignature(certificate: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(certificate).joinToString(":") { "%02X".format(it) }
    }
}
