/*
 * Turns the device's cellular registration state into a NetworkRegistrationData by reading the
 * TelephonyManager's ServiceState and parsing the text form of each NetworkRegistrationInfo. The
 * data-specific fields are taken from toString() output, so two private helpers cut out the text
 * between markers and split it into key=value pairs. The first registration entry whose
 * data-specific block yields at least one pair produces the result. If no entry does, or if
 * READ_PHONE_STATE is not granted, null is returned.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.quabebex.client.models.DataSpecificRegistrationInfo
import com.quabebex.client.models.NetworkRegistrationData

fun collectNetworkRegistrationInfo(context: Context): NetworkRegistrationData? {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // Without phone-state permission the function returns null instead of reading the service
    // state.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        return null
    }

    // A null service state skips the loop and leads to the final null.
    val serviceState: ServiceState? = telephonyManager.serviceState
    if (serviceState != null) {
        serviceState.networkRegistrationInfoList?.forEach { nri ->
            val nrInfo: NetworkRegistrationInfo = nri
            // Two text layouts are tried for the data block. The end marker is the first "}" after
            // the start marker.
            var dataSpecificString = getStringBetweenStrings(nrInfo.toString(), "DataSpecificRegistrationInfo { ", "}")
            if (dataSpecificString == null) {
                // Fall back to the alternative format
                dataSpecificString = getStringBetweenStrings(nrInfo.toString(), "DataSpecificRegistrationInfo :{ ", "}")
            }
            // The state is read up to the next space, and defaults to "UNKNOWN" when the marker or
            // that space is missing.
            val nrState = getStringBetweenStrings(nrInfo.toString(), "nrState=", " ") ?: "UNKNOWN"

            if (dataSpecificString != null) {
                try {
                    val infoMap = parseDataSpecificString(dataSpecificString)

                    // An empty map means no key=value token was parsed, so this entry is skipped
                    // and the loop moves on.
                    if (infoMap.isNotEmpty()) {
                        val domain = nrInfo.domain.toString()
                        val transportType = nrInfo.transportType.toString()
                        val accessNetworkTechnology = nrInfo.accessNetworkTechnology.toString()
                        val availableServices = nrInfo.availableServices.map { it.toString() }

                        // Missing or unparseable values default to 0 or false; toBoolean is true
                        // only for "true", ignoring case.
                        val dataSpecificRegistrationInfo = DataSpecificRegistrationInfo(
                            maxDataCalls = infoMap["maxDataCalls"]?.toIntOrNull() ?: 0,
                            isDcNrRestricted = infoMap["isDcNrRestricted"]?.toBoolean() ?: false,
                            isNrAvailable = infoMap["isNrAvailable"]?.toBoolean() ?: false,
                            isEnDcAvailable = infoMap["isEnDcAvailable"]?.toBoolean() ?: false,
                            lteVopsSupport = infoMap["lteVopsSupport"]?.toIntOrNull() ?: 0,
                            emcBearerSupport = infoMap["emcBearerSupport"]?.toIntOrNull() ?: 0,
                            isUsingCarrierAggregation = infoMap["isUsingCarrierAggregation"]?.toBoolean() ?: false
                        )

                        // A return inside forEach leaves the whole function, so later entries are
                        // not examined.
                        return NetworkRegistrationData(
                            domain = domain,
                            transportType = transportType,
                            accessNetworkTechnology = accessNetworkTechnology,
                            availableServices = availableServices,
                            dataSpecificInfo = dataSpecificRegistrationInfo,
                            nrState = nrState
                        )
                    }
                } catch (e: Exception) {
                    // An exception here is swallowed and the loop continues with the next entry.
                    e.message
                }
            }
        }
    }

    return null
}

private fun getStringBetweenStrings(fullString: String, start: String, end: String): String? {
    // When start is absent, indexOf gives -1, so startIndex becomes start.length - 1. For
    // "nrState=" (8 characters) that is 7, which the check below treats as a miss.
    val startIndex = fullString.indexOf(start) + start.length
    val endIndex = if (end == " ") {
        fullString.indexOf(' ', startIndex)
    } else {
        fullString.indexOf(end, startIndex)
    }
    // Returns the trimmed text between the markers, or null if either marker is missing. For
    // example, "nrState=NONE x" gives startIndex 8, endIndex 12 and the result "NONE".
    val between = if (startIndex < start.length || endIndex == -1) null else fullString.substring(startIndex, endIndex).trim()
    return between
}

private fun parseDataSpecificString(dataString: String): Map<String, String> {
    // " = " is normalised to "=" before splitting on single spaces. For example, "maxDataCalls =
    // 16 isNrAvailable = true" becomes {maxDataCalls=16, isNrAvailable=true}.
    return dataString.replace(" = ", "=")
        .split(" ")
        .mapNotNull { parts ->
            val keyValue = parts.split("=")
            // Tokens without exactly one "=" are dropped, and in toMap a later duplicate key
            // overwrites an earlier one.
            if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
        }
        .toMap()
}
