/*
 * Holds the remote settings that enable the SDK and set its start rules and monthly caps.
 */
package com.garlano.monedata

data class MonedataRemoteConfig(
  val sdkEnabled: Boolean,
  val startWifiOnly: Boolean,
  val minSessionCountToStart: Int,
  val maxStartsPerMonth: Int,
  val maxZappingsPerMonth: Int,
  val disabledAdapters: List<Any>
)
