/*
 * Turns a list of Android Wi-Fi scan results into a JSONArray holding one JSONObject per result,
 * in input order. Each object gets a fixed set of keys. Values that are null, or that the running
 * API level cannot supply, are written as JSONObject.NULL, except affiliated_mlo_links, which
 * falls back to an empty array, so consumers see the same shape on every device. One clock offset
 * is computed per call and applied to every result. The carrier AP fields are scraped from each
 * result's toString text rather than read from getters.
 */
package com.pelmelix.m2sdk.utils

import android.net.wifi.ScanResult
import android.os.Build
import android.os.SystemClock
import android.util.Base64
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

fun toJsonArray(scanResults: List<ScanResult>): JSONArray {
	// Offset used to turn the boot-relative scan timestamps into wall-clock milliseconds
	val currentTimeMillis = System.currentTimeMillis()
	val elapsedRealtimeMillis = SystemClock.elapsedRealtime()
	// Wall clock minus time since boot, so adding a boot-relative time in milliseconds gives epoch
	// milliseconds.
	val timestampOffset = currentTimeMillis - elapsedRealtimeMillis

    return JSONArray().apply {
        for (result in scanResults) {
            put(JSONObject().apply {
                // ScanResult.timestamp is microseconds since boot, so dividing by 1000 gives
                // milliseconds. For example, 5_000_000 µs becomes 5000 ms, and adding the offset
                // gives the wall-clock time of the scan.
                val age = timestampOffset + (result.timestamp / 1000)
				// The legacy SSID wins and wifiSsid only fills in when SSID is null. The analytics
				// events fire whenever wifiSsid exists, and a second event fires when the two
				// differ. Any exception in this block leaves ssid null.
				val ssid = try {
					val scanSsid: String? = result.SSID
					val wifiSsid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						result.wifiSsid?.toString()?.removeSurrounding("\"", "\"")
					} else {
						null
					}
					if (wifiSsid != null) {
						// UPnP check
						FirebaseAnalyticsEvents.getInstance()?.pushEvent(
							"tag_upnp", "scan_result_ssid_check"
						)
						if (scanSsid != wifiSsid) {
							FirebaseAnalyticsEvents.getInstance()?.pushEvent(
								"tag_upnp", "scan_result_ssid_not_matched"
							)
						}
					}
					scanSsid ?: wifiSsid
				} catch (e: Exception) {
					null
				}
                put("ssid", ssid ?: JSONObject.NULL)
                put("bssid", result.BSSID ?: JSONObject.NULL)
                put("timestamp", age)
                put("rssi", result.level)
                put("frequency", result.frequency)
                put("capabilities", result.capabilities ?: JSONObject.NULL)
                
                // Parse carrier AP and EAP type from string representation
                val scanResultStr = result.toString()
                // The capture runs up to the next comma, so "Carrier AP: X, ..." yields "X". This
                // pattern needs the colon directly after "AP", so it does not match the "Carrier
                // AP EAP Type:" label.
                val carrierApPattern = Pattern.compile("Carrier AP:\\s*([^,]+)")
                val carrierApEapTypePattern = Pattern.compile("Carrier AP EAP Type:\\s*([^,]+)")
                
                val carrierApMatcher = carrierApPattern.matcher(scanResultStr)
                val carrierApResult = if (carrierApMatcher.find()) {
                    // A blank capture is treated as absent and becomes JSONObject.NULL below.
                    carrierApMatcher.group(1)?.trim()?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
                
                val carrierApEapTypeMatcher = carrierApEapTypePattern.matcher(scanResultStr)
                val carrierApEapTypeResult = if (carrierApEapTypeMatcher.find()) {
                    carrierApEapTypeMatcher.group(1)?.trim()?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
                
                put("carrier_ap", carrierApResult ?: JSONObject.NULL)
                put("carrier_ap_eap_type", carrierApEapTypeResult ?: JSONObject.NULL)

                put("is_passport_network", result.isPasspointNetwork)

				// The multi-link (MLO) getters are only called from API 33 onward.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					put("ap_mlo_link_id", result.apMloLinkId)
					put("ap_mld_mac_address", result.apMldMacAddress ?: JSONObject.NULL)
					put("affiliated_mlo_links", result.affiliatedMloLinks.let { linksList ->
						JSONArray().apply {
							for (link in linksList) {
								put(JSONObject().apply {
									put("ap_mac_address", link.apMacAddress ?: JSONObject.NULL)
									put("band", link.band)
									put("channel", link.channel)
									put("link_id", link.linkId)
									// The per-link RSSI and link speeds need API 34, but the keys
									// are still written as null below that level.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
										put("rssi", link.rssi)
										put("rx_link_speed_mbps", link.rxLinkSpeedMbps)
										put("tx_link_speed_mbps", link.txLinkSpeedMbps)
									}
									else {
										put("rssi", JSONObject.NULL)
										put("rx_link_speed_mbps", JSONObject.NULL)
										put("tx_link_speed_mbps", JSONObject.NULL)
									}
									put("sta_mac_address", link.staMacAddress ?: JSONObject.NULL)
									put("state", link.state)
								})
							}
						}
					})
				}
				else {
					put("ap_mlo_link_id", JSONObject.NULL)
					put("ap_mld_mac_address", JSONObject.NULL)
					put("affiliated_mlo_links", JSONArray())
				}

				// Information elements are only read from API 30 onward. Elements with an empty
				// payload are skipped, so ids with no bytes are absent from the array.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					put("information_elements", result.informationElements.let { elementsList ->
						JSONArray().apply {
							for (element in elementsList) {
								if (element.getBytes().remaining() > 0) {
									put(JSONObject().apply {
										put("id", element.id)
										put("id_ext", element.idExt)
										val buffer = element.getBytes()
										val bytes = ByteArray(buffer.remaining())
										buffer.get(bytes)
										// restore the buffer for future uses
										buffer.rewind()
										// NO_WRAP keeps the Base64 text on a single line, with no
										// embedded newlines.
										put("bytes", Base64.encodeToString(bytes, Base64.NO_WRAP))
									})
								}
							}
						}
					})
				}
				else {
					put("information_elements", JSONObject.NULL)
				}
            })
        }
    }
}
