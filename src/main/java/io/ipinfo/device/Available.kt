/*
 * Holds a nullable IPInfo and a ModelMarker together as a d0 subtype.
 */
package io.ipinfo.device

import com.moloco.sdk.internal.publisher.d0
import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.ModelMarker

data class Available(
    val data: IPInfo?,
    val networkInfo: ModelMarker
) : d0()
