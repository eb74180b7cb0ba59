/*
 * Describes one track format as a ResultBase keyed by trackId; the field is @Transient, so Java
 * serialization skips it, yet key() still returns it.
 */
package com.garlano.mytunerlib.download

import com.garlano.mytunerlib.database.ResultBase
import kotlin.jvm.Transient

data class TrackFormat(
    @Transient val trackId: String,
    val expiresAt: Long,
    val label: String,
    val fileSize: Long?,
    val width: Int?,
    val height: Int?,
    val mimeType: String?,
    val codecs: String?,
    val bitrate: Int,
    val channels: Int?
) : ResultBase() {
    public override fun key(): String = trackId
}
