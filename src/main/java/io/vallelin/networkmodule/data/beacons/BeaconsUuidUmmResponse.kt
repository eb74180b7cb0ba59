/*
 * Gson response mapping each uuid string to a list of major/minor strings.
 */
package io.vallelin.networkmodule.data.beacons

import com.google.gson.annotations.SerializedName

data class BeaconsUuidUmmResponse(
        @SerializedName("uuid_to_major_minor")
        val uuidToMajorMinor: Map<String, List<String>> = emptyMap()
)
