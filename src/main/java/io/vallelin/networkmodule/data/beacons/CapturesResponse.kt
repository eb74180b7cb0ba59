package io.vallelin.networkmodule.data.beacons

import com.google.gson.annotations.SerializedName

/**
 * The server response.
 */
data class CapturesResponse(@SerializedName("success") val success: Boolean = false)
