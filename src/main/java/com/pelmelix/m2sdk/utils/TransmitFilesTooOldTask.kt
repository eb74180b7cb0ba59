/*
 * Reports a transmit-too-old event whose name carries a prefix derived from the file's name.
 */
package com.pelmelix.m2sdk.utils

import java.io.File

class TransmitFilesTooOldTask(private val file: File) {
    fun execute() {
        FirebaseAnalyticsEvents.getInstance()?.pushEvent(
            "tag_transmit",
            FileNameFormatter.eventPrefix(file.name) + FirebaseAnalyticsEvents.TRANSMIT_TOO_OLD
        )
    }
}
