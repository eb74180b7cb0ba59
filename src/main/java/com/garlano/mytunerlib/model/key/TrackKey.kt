package com.garlano.mytunerlib.model.key

/**
 * Clave formada por [groupIndex] (int), [trackIndex] (int) y opcionalmente [oid] y [url] (String).
 */
data class TrackKey(
    val groupIndex: Int,
    val trackIndex: Int,
    val oid: String?,
    val url: String?
)
