/*
 * Holds the readings for one voice call, pairing start and end values for time, mobile, location,
 * Wi-Fi and ISP network state with the call's duration, connectivity, handovers, call type and
 * per-network shares.
 */
package sdk.data.model.voice

import sdk.data.model.ConnectivityInfo
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * Location, Wi-Fi and ISP snapshots are nullable, so either end may be missing. As a data class,
 * equality, hashing and copy cover all twenty constructor properties, including the handovers
 * list.
 */
data class VoiceCallSnapshot(
  val trueTimeStart: TrueTime,
  val trueTimeEnd: TrueTime,
  val duration: Int,
  val mobileSnapshotStart: MobileSnapshot,
  val mobileSnapshotEnd: MobileSnapshot,
  val locationSnapshotStart: LocationSnapshot?,
  val locationSnapshotEnd: LocationSnapshot?,
  val wiFiSnapshotStart: WiFiSnapshot?,
  val wiFiSnapshotEnd: WiFiSnapshot?,
  val connectivityInfo: ConnectivityInfo,
  val handovers: List<VoiceCallHandover>,
  val callType: CallType,
  val share2g: Byte,
  val share3g: Byte,
  val share4g: Byte,
  val share5g: Byte,
  val shareWifi: Byte,
  val shareUnknown: Byte,
  val ispNetworkInfoStart: NetworkInfo?,
  val ispNetworkInfoEnd: NetworkInfo?
)
