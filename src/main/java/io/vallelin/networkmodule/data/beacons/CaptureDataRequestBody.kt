package io.vallelin.networkmodule.data.beacons

import com.google.gson.annotations.SerializedName

/**
 * The data sent to the server holding each beacons' information.
 */
data class CaptureDataRequestBody(
        @SerializedName("all_beacon_data") val beaconData: List<CaptureBeaconParams> = mutableListOf()
)
