/*
 * Holds a selected stream string and its owning RadioStream as a StreamMarker, printed as Success.
 */
package com.garlano.ituner.media.service2.dependencies.streams

import com.garlano.mytuner.dataprovider.db.objects.RadioStream

data class StreamSelected(
    val selectedStream: String,
    val owner: RadioStream
) : StreamMarker {
    override fun toString(): String = "Success(selectedStream=$selectedStream, owner=$owner)"
}
